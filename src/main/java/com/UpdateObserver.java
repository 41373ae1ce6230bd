/*
 * Callback interface with a single no-argument update method that returns nothing.
 */
package com;

public interface UpdateObserver {
    void update();
}
