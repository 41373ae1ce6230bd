/*
 * A Runnable that first calls holder.verifyState. Off the main thread, it runs the task once if
 * scheduledTime is nonzero, clearing that field first so a repeated run does nothing. On the main
 * thread, it instead posts itself, wrapped in a ReportingRunnable, to the crash handler host.
 */
package com;

public final class TaskRunner implements Runnable {
    public final DelayedTask task;
    public final TaskHost holder;

    public TaskRunner(DelayedTask task, TaskHost holder) {
        this.task = task;
        this.holder = holder;
    }

    @Override public final void run() {
        holder.verifyState();
        if (!ThreadChecks.isMainThread()) {
            boolean mustBeRepeated = task.scheduledTime != 0;
            task.scheduledTime = 0;
            if (mustBeRepeated) task.execute();
        } else {
            CrashHandlerHost host = holder.getCrashHandlerHost();
            host.checkInitialized();
            AppUtils.requireNonNull(this);
            host.post(new ReportingRunnable(host, this, "Task exception on worker thread"));
        }
    }

}
