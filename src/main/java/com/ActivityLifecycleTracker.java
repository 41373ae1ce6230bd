/*
 * Holds a weak reference to the current activity and wraps objects as update observers, whose
 * update() re-applies a CompletionListener target.
 */
package com;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Knows the activity in front; observers of activities behind it update when they return. */
public class ActivityLifecycleTracker {
    /**
     * Weak, so the tracker never keeps a finished activity alive; get() may return null.
     */
    public WeakReference<Activity> currentActivityRef;

    public static WeakReference<Activity> getCurrentActivityRef(ActivityLifecycleTracker owner) {
        return owner.currentActivityRef;
    }

    public static class Observer implements UpdateObserver {
        public final ActivityLifecycleTracker owner;
        public final Object target;
        public boolean pendingUpdate;

        public Observer(ActivityLifecycleTracker owner, Object target) {
            this.owner = owner;
            this.target = target;
        }

        @Override
        public void update() {
            // Cleared before the callback, so a target that is not a CompletionListener is still
            // marked as updated.
            pendingUpdate = false;
            if (target instanceof CompletionListener) {
                ((CompletionListener) target).onComplete();
            }
        }
    }
}
