package com;

/** Outcome of a permission request: granted or denied; cancel and complete are optional. */
public abstract class PermissionCallback {
    public abstract void onGranted();

    public abstract void onDenied();

    public void onCancel() {
    }

    /**
     * Empty by default; PermissionGrantedAction and PermissionDeniedAction call it after the
     * outcome.
     */
    public void onComplete() {
    }
}
