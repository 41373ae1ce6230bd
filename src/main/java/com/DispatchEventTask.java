package com;

import android.os.Bundle;

/**
 * Defers one logEvent call with arguments captured at construction.
 */
public final class DispatchEventTask implements Runnable {
    public final EventDispatcher owner;
    public final String tag;
    public final String action;
    public final long timestamp;
    public final Bundle extras;
    public final boolean silent;
    public final boolean foreground;
    public final boolean internal;
    public final String source;

    @Override
    public final void run() {
        // Runs with the values passed to the constructor, not the values current when the task
        // runs.
        owner.logEvent(tag, action, timestamp, extras, silent, foreground, internal, source);
    }

    public DispatchEventTask(EventDispatcher eventDispatcher, String str, String str2, long j, Bundle bundle, boolean z, boolean z2, boolean z3, String str3) {
        owner = eventDispatcher;
        tag = str;
        action = str2;
        timestamp = j;
        extras = bundle;
        silent = z;
        foreground = z2;
        internal = z3;
        source = str3;
    }
}
