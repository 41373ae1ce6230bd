/*
 * Makes threads with the wrapped factory, or Executors.defaultThreadFactory when none is given,
 * then applies whichever of name, handler, priority and daemon flag the Builder set; a null
 * setting keeps the wrapped factory's value. Settings are copied when the factory is built, so
 * later Builder changes have no effect on it.
 */
package com;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/** Names, daemon flag, priority and handler for the threads of a pool, copied from a Builder. */
public class PoolThreadFactory implements ThreadFactory {
    public final ThreadFactory wrappedFactory;
    public final Thread.UncaughtExceptionHandler exceptionHandler;
    public final String namingPattern;
    public final Integer priority;
    public final Boolean daemon;
    /**
     * Numbers threads from 1 across all threads of this factory, and advances only when a naming
     * pattern is set.
     */
    public final AtomicLong count = new AtomicLong();

    public PoolThreadFactory(Builder builder) {
        wrappedFactory = builder.wrappedFactory != null ? builder.wrappedFactory : Executors.defaultThreadFactory();
        exceptionHandler = builder.exceptionHandler;
        namingPattern = builder.namingPattern;
        priority = builder.priority;
        daemon = builder.daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = wrappedFactory.newThread(runnable);
        if (namingPattern != null) {
            // The pattern is a String.format pattern taking one long, e.g. "pool-%d" gives pool-1,
            // pool-2; a pattern whose placeholders do not fit one long throws.
            thread.setName(String.format(namingPattern, count.incrementAndGet()));
        }
        if (exceptionHandler != null) {
            thread.setUncaughtExceptionHandler(exceptionHandler);
        }
        if (priority != null) {
            // setPriority throws IllegalArgumentException for values outside 1 to 10.
            thread.setPriority(priority);
        }
        if (daemon != null) {
            thread.setDaemon(daemon);
        }
        return thread;
    }

    public static class Builder {
        public ThreadFactory wrappedFactory;
        public Thread.UncaughtExceptionHandler exceptionHandler;
        public String namingPattern;
        public Integer priority;
        public Boolean daemon;
    }
}
