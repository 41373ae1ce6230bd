/*
 * Uncaught-exception handler that sends each throwable to the host's error logger, tagged with the
 * thread name fixed at construction. The handler is synchronized, so crashes on several threads
 * are logged one at a time.
 */
package com;

public final class CrashReporterHandler implements Thread.UncaughtExceptionHandler {
    public final CrashHandlerHost owner;
    public final String threadName;

    public CrashReporterHandler(CrashHandlerHost host, String threadName) {
        this.owner = host;
        AppUtils.requireNonNull(threadName);
        this.threadName = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable throwable) {
        this.owner.getLogger().error.log(this.threadName, throwable);
    }
}
