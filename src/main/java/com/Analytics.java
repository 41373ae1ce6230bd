package com;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service (not available here): events only go to Logcat.
 */
public class Analytics {

    /**
     * Category and label are joined with " / " in a single log line.
     */
    public static void logEvent(Context context, String category, String label) {
        Log.i("Analytics", category + " / " + label);
    }
}
