/*
 * Callback that pushes items into an Emitter and may throw.
 */
package com;

public interface ObservableSource<T> {
    void subscribe(Emitter<T> emitter) throws Exception;
}
