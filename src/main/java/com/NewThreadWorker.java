/*
 * Runs tasks on a single-thread ScheduledExecutorService made by the given factory, wrapping each
 * in a DirectTask that keeps its Future and is returned as the Disposable.
 */
package com;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/** A worker over one thread of its own; disposing it shuts the thread down. */
public class NewThreadWorker extends Scheduler.Worker {
    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public NewThreadWorker(ThreadFactory threadFactory) {
        executor = Executors.newScheduledThreadPool(1, threadFactory);
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        // Once disposed, nothing is queued and the shared empty disposable is returned.
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        DirectTask task = new DirectTask(run);
        // A zero or negative delay submits the task at once instead of scheduling it.
        task.setFuture(delay <= 0 ? executor.submit(task) : executor.schedule(task, delay, unit));
        return task;
    }

    @Override
    public void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }
}
