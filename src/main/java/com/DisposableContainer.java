/*
 * Holds Disposable entries; add, remove and delete each report success as a boolean.
 */
package com;

public interface DisposableContainer {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean delete(Disposable d);
}
