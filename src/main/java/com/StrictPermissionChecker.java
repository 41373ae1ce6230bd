/*
 * Checks permissions against app ops rather than the runtime grant. Each permission that maps to
 * an op is noted for this package, and any result other than allowed denies.
 */
package com;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;

/** Granted unless the app-ops service refuses the operation behind one of the permissions. */
public final class StrictPermissionChecker implements PermissionChecker {
    @Override
    public boolean check(Context context, String... permissions) {
        // Below Android M the AppOpsManager calls used here do not exist, so every permission
        // passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
        for (String permission : permissions) {
            String op = AppOpsManager.permissionToOp(permission);
            if (op != null && appOps != null
                    && appOps.noteProxyOpNoThrow(op, context.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
                return false;
            }
        }
        return true;
    }
}
