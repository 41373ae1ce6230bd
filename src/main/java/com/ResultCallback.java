/*
 * Single-method callback that receives one result of type T.
 */
package com;

public interface ResultCallback<T> {
    void onResult(T result);
}
