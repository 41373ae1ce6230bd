package com;

public final class AppUtils {

    private AppUtils() {
    }

    // Preferences

    // Screen

    // Misc
}
