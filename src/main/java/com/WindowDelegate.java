/*
 * An AppCompatDelegateBase built from a context, window and callback, passing the context twice to
 * the base. Its initialize step does nothing.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public class WindowDelegate extends AppCompatDelegateBase {
    /**
     * A WeakHashMap keyed by Activity, so an entry drops out once its activity is
     * garbage-collected. Each callback is held through a WeakReference.
     */
    public static Map<Activity, WeakReference<DelegateCallback>> delegateCache = new WeakHashMap<Activity, WeakReference<DelegateCallback>>();

    public WindowDelegate(Context context, Window window, ActivityCallback callback) {
        super(context, window, callback, context);
    }

    @Override
    public void initialize() {

    }

}
