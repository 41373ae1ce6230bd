package com;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.PublicAppCompatDelegate;

/**
 * Base of ActivityDelegateImpl. It only filters the window passed on to AppCompat.
 */
public class ActivityDelegate extends PublicAppCompatDelegate {
    /** A window without its callback yet (getDelegate during attachBaseContext) is attached in onCreate. */
    public ActivityDelegate(Context context, Window window, AppCompatCallback callback) {
        super(context, window != null && window.getCallback() != null ? window : null, callback);
    }
}
