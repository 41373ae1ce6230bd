// Stand-in for Google Mobile Ads (not served here; ad services are not rebuilt). An ad never loads:
// each load reports a failure on the main looper and isLoaded() stays false, unless a test's own
// call sets fillForTests. The stand-in itself never grants a reward.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class MobileAds {

    public static boolean fillForTests;

    public static void initialize(Context context, String appId) {
        // Only logs; the real call starts the SDK.
        Log.i("MobileAds", "stand-in initialize " + appId);
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
