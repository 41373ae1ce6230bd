package com;

import android.app.Activity;
import android.view.Window;

import androidx.appcompat.app.AppCompatCallback;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/** The activity's AppCompat delegate, one per activity (cached in delegates). */
public class ActivityDelegateImpl extends ActivityDelegate {
    public static Map<Activity, WeakReference<ActivityDelegate>> delegates = new WeakHashMap<>();

    public ActivityDelegateImpl(Activity activity, Window window, AppCompatCallback callback) {
        super(activity, window, callback);
    }
}
