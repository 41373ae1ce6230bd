/*
 * Turns an ObservableSource into an Observable by giving each subscriber a CreateEmitter. The
 * emitter forwards onNext and onError only while its reference does not hold the DISPOSED marker.
 * An error, including one thrown by the source, disposes the emitter after it is delivered.
 */
package com;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableCreate<T> extends Observable<T> {
    
    public final ObservableSource<T> source;
    
    public ObservableCreate(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        CreateEmitter<T> parent = new CreateEmitter<T>(observer);
        // onSubscribe comes first, so the observer can dispose before the source emits anything.
        observer.onSubscribe(parent);
        try {
            source.subscribe(parent);
        } catch (Throwable ex) {
            Utils.reportError(ex);
            parent.onError(ex);
        }
    }
    
    public static final class CreateEmitter<T>
    extends AtomicReference<Disposable>
    implements Emitter<T>, Disposable {

        public final Observer<? super T> downstream;

        public CreateEmitter(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        public void onNext(T t) {

            // A null item becomes a NullPointerException delivered through onError, which also
            // disposes the emitter.
            if (t == null) {
                onError(new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources."));
                return;
            }

            if (!isDisposed()) {
                downstream.onNext(t);
            }
        }

        public void onError(Throwable t) {

            Throwable error = t;
            if (error == null) {
                error = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }

            if (!isDisposed()) {
                try {
                    downstream.onError(error);
                } finally {
                    DisposableHelper.dispose(this);
                }
            } else {
                // Once the emitter is disposed, the error is not delivered downstream and goes to
                // Utils.reportError instead.
                Utils.reportError(t);
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        public boolean isDisposed() {
            return get() == DisposableHelper.DISPOSED;
        }
    }
}
