/*
 * Wraps the context a permission request runs in, with fallbacks for when it is not an Activity.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.ActivityCompat;

/** The activity (or plain context) a permission request runs in. */
public class PermissionHost {
    public final Context context;

    public PermissionHost(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public boolean shouldShowRationale(String permission) {
        // A context that is not an Activity gives false.
        return context instanceof Activity && ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            // Without an activity no result can come back, so the intent starts in a new task and
            // requestCode is dropped.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
