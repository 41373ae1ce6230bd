package com;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.PublicAppCompatDelegate;

public class ActivityDelegate extends PublicAppCompatDelegate {
    public ActivityDelegate(Context context, Window window, AppCompatCallback callback) {
        super(context, window, callback);
    }
}
