package com;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatCallback;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/** The activity's AppCompat delegate, one per activity (cached in delegates). */
public class ActivityDelegateImpl extends ActivityDelegate {
    /**
     * Weak keys let a destroyed activity's entry be collected. The values are weak too, so the map
     * never keeps a delegate alive.
     */
    public static Map<Activity, WeakReference<ActivityDelegate>> delegates = new WeakHashMap<>();

    public ActivityDelegateImpl(Activity activity, Window window, AppCompatCallback callback) {
        super(activity, window, callback);
    }

    /** The registered theme modules make the view first (skinnable widgets), then AppCompat. */
    @Override
    public View createView(View parent, String name, Context context, AttributeSet attrs) {
        ModuleManager manager = ModuleManager.instance;
        // Until ModuleManager.instance is set, every view falls through to AppCompat's createView.
        View view = manager == null ? null : manager.createView(context, name, attrs);
        return view != null ? view : super.createView(parent, name, context, attrs);
    }
}
