/*
 * Single-value emission task for an Observer that can be cancelled before it runs.
 */
package com;

import java.util.concurrent.atomic.AtomicBoolean;

/** Emits one value and completes, unless disposed first. */
public class ScalarDisposable<T> extends AtomicBoolean implements Disposable, Runnable {
    private final Observer<? super T> observer;
    private final T value;

    public ScalarDisposable(Observer<? super T> observer, T value) {
        this.observer = observer;
        this.value = value;
    }

    @Override
    public void dispose() {
        set(true);
    }

    @Override
    public void run() {
        // The one flag marks both disposed and already run: compareAndSet lets only the first run
        // emit, and an earlier dispose() turns run into a no-op.
        if (compareAndSet(false, true)) {
            observer.onNext(value);
            observer.onComplete();
        }
    }
}
