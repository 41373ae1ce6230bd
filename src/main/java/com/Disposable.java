/*
 * One method, dispose, that releases or cancels whatever the implementation holds.
 */
package com;

public interface Disposable {
    void dispose();
}
