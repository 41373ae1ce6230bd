/*
 * Ignores the result value and calls onComplete on the listener, but only when a listener was
 * given.
 */
package com;

public final class ListResultCallback implements ResultCallback {

    private final PermissionCallback listener;

    public ListResultCallback(PermissionCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResult(Object result) {
        if (listener != null) {
            listener.onComplete();
        }
    }
}
