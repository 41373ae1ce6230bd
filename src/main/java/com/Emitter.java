/*
 * Push contract: values arrive through onNext, a failure through onError.
 */
package com;

public interface Emitter<T> {
    void onNext(T value);

    void onError(Throwable error);
}
