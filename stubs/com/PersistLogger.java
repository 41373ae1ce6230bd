// Stand-in: a piece of the analytics (measurement) SDK copied into this package; only the
// copies use it, and nothing is sent anywhere.
package com;

import android.util.Log;

/** The SDK's logger: to Logcat; warnings and errors are also kept in the persisted config. */
public class PersistLogger {
    public final AnalyticsService service;
    public char processMarker;
    public long versionCode = -1;
    public final Level error = new Level(Log.ERROR);

    public PersistLogger(AnalyticsService service) {
        this.service = service;
    }

    public void log(int level, String message) {
        Log.println(level, "Measurement", message);
    }

    /** format, then the arguments that are not null, separated by ", ". */
    public static String formatMessage(boolean withArgs, String format, Object first, Object second,
                                       Object third) {
        StringBuilder text = new StringBuilder(format == null ? "" : format);
        if (withArgs) {
            for (Object arg : new Object[]{first, second, third}) {
                if (arg != null) {
                    text.append(text.length() > 0 ? ", " : "").append(arg);
                }
            }
        }
        return text.toString();
    }

    public class Level {
        public final int priority;

        public Level(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object arg) {
            PersistLogger.this.log(priority, formatMessage(true, message, arg, null, null));
        }
    }
}
