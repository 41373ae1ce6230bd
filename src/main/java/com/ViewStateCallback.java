/*
 * Callback with start and stop hooks, neither taking arguments.
 */
package com;

public interface ViewStateCallback {
    void onStart();

    void onStop();
}
