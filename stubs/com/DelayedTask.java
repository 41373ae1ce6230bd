// Stand-in: a piece of the analytics (measurement) SDK copied into this package; only the
// copies use it, and nothing is sent anywhere.
package com;

/** A task due at scheduledTime (0 when not scheduled). */
public abstract class DelayedTask {
    public volatile long scheduledTime;

    public abstract void execute();
}
