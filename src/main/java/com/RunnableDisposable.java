package com;

import java.util.concurrent.atomic.AtomicReference;

/** Runs its Runnable once, on the first dispose(). */
public final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {
    public RunnableDisposable(Runnable run) {
        super(run);
    }

    @Override
    public void dispose() {
        // getAndSet is atomic, so even under concurrent calls exactly one of them runs the
        // Runnable.
        Runnable run = getAndSet(null);
        if (run != null) {
            run.run();
        }
    }
}
