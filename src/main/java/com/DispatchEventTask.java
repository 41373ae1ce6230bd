/*
 * Packs the arguments of one EventDispatcher.logEvent call into a Runnable, and run forwards every
 * stored field unchanged in constructor order. The Bundle is held by reference, so changes made to
 * it before run executes are seen by logEvent.
 */
package com;

import android.os.Bundle;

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
        owner.logEvent(tag, action, timestamp, extras, silent, foreground, internal, source);
    }

    public DispatchEventTask(EventDispatcher eventDispatcher, String tag, String action, long timestamp, Bundle extras, boolean silent, boolean foreground, boolean internal, String source) {
        owner = eventDispatcher;
        this.tag = tag;
        this.action = action;
        this.timestamp = timestamp;
        this.extras = extras;
        this.silent = silent;
        this.foreground = foreground;
        this.internal = internal;
        this.source = source;
    }
}
