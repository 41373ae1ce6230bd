package com;

import android.content.Context;

/** A pending request: who asks, for which permissions, and whom to tell. */
public class PermissionRequestData implements PermissionRequest {
    public final Context context;
    public final String[] permissions;
    public final PermissionCallback callback;

    /**
     * The permissions array is kept itself, not copied, so later edits by the caller show here.
     */
    public PermissionRequestData(Context context, String[] permissions, PermissionCallback callback) {
        this.context = context;
        this.permissions = permissions;
        this.callback = callback;
    }
}
