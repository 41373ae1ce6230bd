/*
 * The volatile disposed flag lets dispose take effect in any order: run skips the runnable once it
 * is set, and setFuture cancels a Future that arrives after dispose.
 */
package com;

import java.util.concurrent.Future;

/** A task handed straight to an executor; disposing it cancels its future. */
public final class DirectTask implements Runnable, Disposable {
    public final Runnable runnable;
    public volatile Future<?> future;
    public volatile boolean disposed;

    public DirectTask(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        if (!disposed) {
            runnable.run();
        }
    }

    public void setFuture(Future<?> f) {
        future = f;
        // dispose ran first and saw no Future, so cancel this one here.
        if (disposed) {
            f.cancel(true);
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        Future<?> f = future;
        if (f != null) {
            f.cancel(true);
        }
    }
}
