package com;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Wraps a runnable and keeps track of its parent container (index 0), its future (index 1) and
 * the thread running it (index 2).
 */
public final class CancellableTask
        extends AtomicReferenceArray<Object>
        implements Runnable, Callable<Object>, Disposable {
    /**
     * Slot 0 holds the parent container or null, slot 1 holds the future, and slot 2 holds the running
     * thread. EMPTY_MARKER marks disposal and CANCEL_MARKER marks a finished run.
     */
    public final Runnable wrapped;

    public static final Object EMPTY_MARKER = new Object();
    public static final Object CANCEL_MARKER = new Object();

    private static final int FUTURE_INDEX = 1;
    private static final int THREAD_INDEX = 2;

    public CancellableTask(Runnable runnable, DisposableContainer tasks) {
        super(3);
        this.wrapped = runnable;
        lazySet(0, tasks);
    }

    @Override
    public void dispose() {
        for (; ; ) {
            // The future slot is swapped to EMPTY_MARKER before cancelling, so a later setFuture
            // cancels its own future. The task interrupts only when another thread is running it.
            Object o = get(FUTURE_INDEX);
            if (o == CANCEL_MARKER || o == EMPTY_MARKER) {
                break;
            }
            if (compareAndSet(FUTURE_INDEX, o, EMPTY_MARKER)) {
                if (o != null) {
                    ((Future<?>) o).cancel(get(THREAD_INDEX) != Thread.currentThread());
                }
                break;
            }
        }

        for (; ; ) {
            Object o = get(0);
            // The parent is detached once, through the CAS, so parent.delete(this) runs at most once
            // even if dispose() and run() race.
            if (o == CANCEL_MARKER || o == EMPTY_MARKER || o == null) {
                return;
            }
            if (compareAndSet(0, o, EMPTY_MARKER)) {
                ((DisposableContainer) o).delete(this);
                return;
            }
        }
    }

    public void setFuture(Future<?> future) {
        for (; ; ) {
            Object o = get(FUTURE_INDEX);
            // After run has finished, a future that arrives late is ignored.
            if (o == CANCEL_MARKER) {
                return;
            }
            if (o == EMPTY_MARKER) {
                // After disposal, a future that arrives late is cancelled at once.
                future.cancel(get(THREAD_INDEX) != Thread.currentThread());
                return;
            }
            if (compareAndSet(FUTURE_INDEX, o, future)) {
                return;
            }
        }
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void run() {
        // The running thread is recorded so that cancelling from inside the task never interrupts
        // itself.
        lazySet(THREAD_INDEX, Thread.currentThread());
        try {
            wrapped.run();
        } catch (Throwable ex) {
            // Errors are reported rather than rethrown, so the executor sees a normal completion.
            Utils.reportError(ex);
        } finally {
            lazySet(THREAD_INDEX, null);

            Object parent = get(0);
            // Marking slot 0 with CANCEL_MARKER keeps a later dispose() from calling the parent again.
            if (parent != EMPTY_MARKER && parent != null && compareAndSet(0, parent, CANCEL_MARKER)) {
                ((DisposableContainer) parent).delete(this);
            }

            for (; ; ) {
                Object o = get(FUTURE_INDEX);
                // Stops if the task was disposed; otherwise it marks the slot so setFuture and dispose()
                // skip cancelling.
                if (o == EMPTY_MARKER || compareAndSet(FUTURE_INDEX, o, CANCEL_MARKER)) {
                    break;
                }
            }
        }
    }
}
