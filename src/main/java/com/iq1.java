package com;

/** A Disposable whose dispose is named a(). */
public interface iq1 extends Disposable {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
