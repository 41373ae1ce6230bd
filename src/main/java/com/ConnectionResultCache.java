package com;

import android.content.Context;
import android.util.SparseIntArray;

public class ConnectionResultCache {

  /**
   * Maps a minimum APK version to its availability result; -1 marks a missing entry.
   */
  public final SparseIntArray cache;
  public PlayServicesAvailability availability;

  public ConnectionResultCache(PlayServicesAvailability googleApiAvailability) {
    this.cache = new SparseIntArray();

    AppUtils.requireNonNull(googleApiAvailability);
    this.availability = googleApiAvailability;
  }

  /**
   * Returns and caches the result of {@link PlayServicesAvailability#checkAvailability(Context, int)}
   * for the client's minimum APK version, or 0 when the client does not require Google Play services.
   */
  public int resolveGooglePlayAvailability(Context context, GmsApi.Client client) {
    AppUtils.requireNonNull(context);
    AppUtils.requireNonNull(client);
    // The cast requires a GmsClientBase. Clients that don't need Play services get 0 and nothing
    // is cached.
    if (!((GmsClientBase) client).requiresGooglePlayServices())
      return 0;

    int minApkVersion = client.getMinApkVersion();
    int result = cache.get(minApkVersion, -1);
    if (result != -1)
      return result;

    // A higher version already found available means this one is available too.
    for (int i = 0; i < cache.size(); i++) {
      int key = cache.keyAt(i);
      // For example, with 12 cached as 0, a request for 10 returns 0 without a check, but a cached
      // 8 is never used for 10.
      if (key > minApkVersion && cache.get(key) == 0) {
        result = 0;
        break;
      }
    }
    if (result == -1)
      result = availability.checkAvailability(context, minApkVersion);

    cache.put(minApkVersion, result);
    return result;
  }
}
