// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

/** The ad SDK's error log (to Logcat). */
public final class Log {
    public static void report(String message) {
        android.util.Log.e("AudienceNetwork", message);
    }
}
