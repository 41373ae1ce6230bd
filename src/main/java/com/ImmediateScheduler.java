/*
 * Runs scheduled work synchronously on the calling thread. The scheduler's own schedule methods
 * run the action at once or after sleeping. Workers keep a priority queue ordered by execution
 * time, then submission order. The thread whose enqueue raises wip from zero drains the queue and
 * runs each task in turn; calls made during the drain only add to the queue and get back a
 * disposable that removes their entry. Delayed tasks sleep until their time before running, which
 * blocks the draining thread.
 */
package com;

import io.reactivex.internal.functions.ObjectHelper;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Schedules a runnable to run on the current thread, potentially blocking it.
 */
public final class ImmediateScheduler extends TaskScheduler {
    /** A shared instance of this scheduler. */
    public static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

    /**
     * Queue entry. QueueRemover sets disposed, so an entry the drain loop polled before its
     * removal is skipped.
     */
    public static final class TimedRunnable implements Comparable<TimedRunnable> {
        public final Runnable action;
        public final long execTime;
        public final int count;

        public volatile boolean disposed;

        public TimedRunnable(Runnable action, Long execTime, int count) {
            this.action = action;
            this.execTime = execTime;
            this.count = count;
        }

        @Override
        public int compareTo(TimedRunnable o) {
            // Earlier execTime comes first, and ties fall back to the submission count. For
            // example, two tasks both due at 100 with counts 3 and 5 run in the order 3, then 5.
            int result = Long.compare(execTime, o.execTime);
            if (result == 0) {
                return Integer.compare(count, o.count);
            }
            return result;
        }
    }

    public static final class ImmediateWorker extends TaskScheduler.Worker implements Disposable {

        public final PriorityBlockingQueue<TimedRunnable> queue = new PriorityBlockingQueue<>();

        /**
         * Number of pending drain requests; only the caller that raises it from zero drains the queue.
         */
        public final AtomicInteger wip = new AtomicInteger();

        /**
         * Sequence number that keeps tasks with equal times in submission order.
         */
        public final AtomicInteger counter = new AtomicInteger();

        public volatile boolean disposed;

        public Disposable enqueue(Runnable action, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            TimedRunnable timedRunnable = new TimedRunnable(action, execTime, counter.incrementAndGet());
            queue.add(timedRunnable);
            // Only the caller that moves wip from 0 to 1 drains; any other caller just leaves its
            // task queued. When the queue runs empty, the handled count is subtracted, and a
            // nonzero remainder means tasks arrived meanwhile, so the loop polls again.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;
                for (;;) {
                    // A disposed worker drops every queued task and stops draining. Later enqueues
                    // return early at the first disposed check.
                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }
                    TimedRunnable polled = queue.poll();
                    if (polled == null) {
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            break;
                        }
                        continue;
                    }
                    if (!polled.disposed) {
                        polled.action.run();
                    }
                }
                return EmptyDisposable.INSTANCE;
            }
            // Reached only when another call is already draining; disposing the result removes
            // this pending entry.
            QueueRemover remover = new QueueRemover(timedRunnable);
            ObjectHelper.requireNonNull(remover, "run is null");
            return new RunnableDisposable(remover);
        }

        @Override
        public Disposable schedule(Runnable run) {
            return enqueue(run, now(TimeUnit.MILLISECONDS));
        }

        @Override
        public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
            long timeNow = now(TimeUnit.MILLISECONDS);
            // For example, a 2-second delay at 1000 ms gives 3000. The task is queued under that
            // time, and DelayedRunnable sleeps until it arrives.
            long timeAtStart = timeNow + unit.toMillis(delayTime);

            return enqueue(new DelayedRunnable(action, this, timeAtStart), timeAtStart);
        }

        @Override
        public void dispose() {
            disposed = true;
        }

        public final class QueueRemover implements Runnable {
            public final TimedRunnable timedRunnable;

            public QueueRemover(TimedRunnable timedRunnable) {
                this.timedRunnable = timedRunnable;
            }

            @Override
            public void run() {
                timedRunnable.disposed = true;
                queue.remove(timedRunnable);
            }
        }
    }

    public static final class DelayedRunnable implements Runnable {
        public final Runnable action;
        public final ImmediateWorker worker;
        public final long execTime;

        public DelayedRunnable(Runnable action, ImmediateWorker worker, long execTime) {
            this.action = action;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public void run() {
            if (worker.disposed) {
                return;
            }

            long timeNow = worker.now(TimeUnit.MILLISECONDS);
            // If the time has already passed, the action runs at once. An interrupt restores the
            // thread's flag, reports the error and skips the action.
            if (execTime > timeNow) {
                long delay = execTime - timeNow;
                if (delay > 0) {
                    try {
                        Thread.sleep(delay);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        Utils.reportError(e);
                        return;
                    }
                }
            }

            // Checked again because the worker may have been disposed during the sleep.
            if (worker.disposed) {
                return;
            }

            action.run();
        }
    }

    @Override
    public TaskScheduler.Worker createWorker() {
        return new ImmediateWorker();
    }

    @Override
    public Disposable schedule(Runnable action) {
        action.run();
        return EmptyDisposable.INSTANCE;
    }

    @Override
    public Disposable schedule(Runnable action, long delayTime, TimeUnit unit) {
        try {
            // Blocks the caller for the whole delay; a non-positive delay returns at once.
            unit.sleep(delayTime);
            action.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            Utils.reportError(e);
        }
        return EmptyDisposable.INSTANCE;
    }

}
