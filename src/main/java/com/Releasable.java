/*
 * Single-method interface whose release takes no arguments and returns nothing.
 */
package com;

public interface Releasable {
    void release();
}
