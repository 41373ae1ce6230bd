package com;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

/** Starts a service so that it may enter the foreground (startForegroundService from API 26). */
public final class ServiceStarter {

    private ServiceStarter() {
    }

    public static void startService(Context context, Intent intent) {
        // From API 26 the started service must call startForeground within a few seconds, or the
        // system stops the app.
        ContextCompat.startForegroundService(context, intent);
    }
}
