package com;

import android.content.Context;
import android.view.Window;

/** Holds an activity's window and callback; subclasses set themselves up in initialize(). */
public class AppCompatDelegateBase {
    public final Context context;
    public final Window window;
    public final ActivityCallback callback;
    public final Object host;

    public AppCompatDelegateBase(Context context, Window window, ActivityCallback callback, Object host) {
        this.context = context;
        this.window = window;
        this.callback = callback;
        this.host = host;
        // Runs from the constructor after these fields are set. A subclass's own field
        // initializers have not run yet inside initialize().
        initialize();
    }

    public void initialize() {
    }
}
