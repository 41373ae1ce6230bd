/*
 * Base for schedulers that run Runnables through Workers: a subclass supplies only createWorker,
 * and each direct schedule call gets its own worker. The Disposable returned is that worker, so
 * disposing it cancels the task as far as the subclass's Worker honours dispose.
 */
package com;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    public abstract Worker createWorker();

    public Disposable schedule(Runnable run) {
        return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        return scheduleDirect(run, delay, unit);
    }

    /** Runs the task on a fresh worker, which is disposed once the task has run. */
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Worker worker = createWorker();
        worker.schedule(() -> {
            try {
                run.run();
            } finally {
                // finally releases the one-shot worker even when the task throws.
                worker.dispose();
            }
        }, delay, unit);
        return worker;
    }

    public abstract static class Worker implements Disposable {
        public Disposable schedule(Runnable run) {
            return schedule(run, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

        public long now(TimeUnit unit) {
            // Wall-clock time in the requested unit; e.g. SECONDS truncates the millisecond count.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }
    }
}
