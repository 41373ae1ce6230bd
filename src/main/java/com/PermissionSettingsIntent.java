/*
 * Keeps the host and the lower-cased device manufacturer, with helpers that test whether an intent
 * resolves and build the app details settings intent.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/** The screen where the user can grant a permission that was denied for good. */
public class PermissionSettingsIntent {
    /**
     * A null manufacturer becomes an empty string, so later comparisons need no null check.
     */
    public static final String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
    public final PermissionHost host;

    public PermissionSettingsIntent(PermissionHost host) {
        this.host = host;
    }

    public static boolean hasActivity(Context context, Intent intent) {
        // An empty match list means startActivity with this intent would throw.
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    public static Intent defaultIntent(Context context) {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.getPackageName(), null));
    }
}
