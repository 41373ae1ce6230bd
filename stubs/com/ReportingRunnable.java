// Stand-in: a piece of the analytics (measurement) SDK copied into this package; only the
// copies use it, and nothing is sent anywhere.
package com;

/** Runs a task and logs what it throws as an error with the given message. */
public class ReportingRunnable implements Runnable {
    public final CrashHandlerHost host;
    public final Runnable task;
    public final String message;

    public ReportingRunnable(CrashHandlerHost host, Runnable task, String message) {
        this.host = host;
        this.task = task;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (RuntimeException e) {
            host.getLogger().error.log(message, e);
        }
    }
}
