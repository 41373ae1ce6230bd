package com;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK (not available here): start-up only goes to Logcat.
 */
public class AnalyticsSdk {

    /**
     * Logs appKey, channel and version in one line under the Analytics tag.
     */
    public static void init(Context context, String appKey, String channel, int version, String extra) {
        Log.i("Analytics", "init " + appKey + " " + channel + " " + version);
    }
}
