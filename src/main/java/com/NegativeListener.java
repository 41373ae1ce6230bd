/*
 * Opens this app's system details screen when a StyledDialog button is pressed; a failure to start
 * it is only printed.
 */
package com;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** "Enable" of the permission-settings prompt: opens the app's system settings. */
public class NegativeListener implements StyledDialog.ButtonCallback {
    public final Activity activity;

    public NegativeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(StyledDialog dialog, DialogButton which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName()));
        // startActivity throws when no activity handles the intent, so the click then does
        // nothing.
        try {
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }
}
