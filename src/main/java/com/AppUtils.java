package com;

import android.content.Context;

public final class AppUtils {

    private AppUtils() {
    }

    // Preferences

    // Screen

    // Misc
    public static void reportEvent(Context context, String category, String action, String label) {
        Analytics.logEvent(context, category + "_" + action, label);
    }
}
