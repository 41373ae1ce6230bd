/*
 * Holds the state of one ad request: context, placement id, listener objects, the loaded result,
 * and retry and timing fields. The callback is kept both strongly and through a weak reference, so
 * getCallback falls back to the constructor's callback once the strong field is null, if it has
 * not been collected.
 */
package com;

import android.content.Context;

import java.lang.ref.WeakReference;

public class AdHolder {
    public final Context context;
    public final String placementId;
    public com.facebook.ads.b0 adCallback;
    public com.facebook.ads.a0 adListener;
    public String adUnitKey;
    public com.facebook.ads.d0 loadedAd;
    public int retryCount = -1;
    public String requestId;
    public boolean loading;
    public long loadStartTime;

    public WeakReference<com.facebook.ads.b0> adCallbackRef;

    public AdHolder(Context context, String placementId, com.facebook.ads.b0 callback) {
        this.context = context;
        this.placementId = placementId;
        adCallback = callback;
        adCallbackRef = new WeakReference<>(callback);
    }

    public com.facebook.ads.b0 getCallback() {
        if (adCallback == null) {
            return adCallbackRef.get();
        }
        return adCallback;
    }

    public void setCallback(com.facebook.ads.b0 callback) {
        // A null callback is accepted only when AdContextUtils.allowsNullListener(context) returns
        // true; otherwise the current callback stays.
        if (callback == null && !AdContextUtils.allowsNullListener(context)) {
            return;
        }

        adCallback = callback;
    }
}
