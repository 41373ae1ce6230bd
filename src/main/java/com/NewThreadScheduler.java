/*
 * All workers share the one static RxThreadFactory, so every worker thread gets the same name
 * prefix and the same priority, which is read once at class load.
 */
package com;

import io.reactivex.internal.schedulers.RxThreadFactory;
import java.util.concurrent.ThreadFactory;

/**
 * Scheduler where work is performed on a new Thread.
 */
public final class NewThreadScheduler extends Scheduler {
    private static final String THREAD_NAME_PREFIX = "RxNewThreadScheduler";

    public static final RxThreadFactory THREAD_FACTORY;
    static {
        // Reads the rx2.newthread-priority system property, defaulting to NORM_PRIORITY (5), and
        // clamps it into MIN_PRIORITY..MAX_PRIORITY (1..10); for example, 15 becomes 10 and 0
        // becomes 1.
        int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.newthread-priority", Thread.NORM_PRIORITY)));
        THREAD_FACTORY = new RxThreadFactory(THREAD_NAME_PREFIX, priority);
    }

    public final ThreadFactory threadFactory;

    public NewThreadScheduler() {
        this.threadFactory = THREAD_FACTORY;
    }

    @Override
    public Worker createWorker() {
        return new NewThreadWorker(threadFactory);
    }
}
