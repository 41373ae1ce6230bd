/*
 * Reports a denial to its callback and then calls onComplete; a null callback is ignored.
 */
package com;

public class PermissionDeniedAction {
    public final PermissionCallback callback;

    public PermissionDeniedAction(PermissionCallback callback) {
        this.callback = callback;
    }

    public void onAction() {
        if (callback != null) {
            callback.onDenied();
            callback.onComplete();
        }
    }
}
