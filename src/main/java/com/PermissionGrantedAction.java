/*
 * Reports a grant to its callback and then calls onComplete; a null callback is ignored.
 */
package com;

public class PermissionGrantedAction {
    public final PermissionCallback callback;

    public PermissionGrantedAction(PermissionCallback callback) {
        this.callback = callback;
    }

    public void onAction() {
        if (callback != null) {
            callback.onGranted();
            callback.onComplete();
        }
    }
}
