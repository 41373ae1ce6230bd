/*
 * A single-method test that accepts or rejects one value of type T.
 */
package com;

public interface ItemFilter<T> {
    boolean accept(T value);
}
