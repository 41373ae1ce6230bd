/*
 * Base of a reactive stream: subscribe hands the observer straight to the subclass's
 * subscribeActual.
 */
package com;

public abstract class Observable<T> {
    public void subscribe(Observer<? super T> observer) {
        subscribeActual(observer);
    }

    public abstract void subscribeActual(Observer<? super T> observer);
}
