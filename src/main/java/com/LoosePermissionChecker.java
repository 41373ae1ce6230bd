/*
 * Checks each permission in turn and stops at the first one not granted. When no permissions are
 * passed, the check succeeds.
 */
package com;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/** Granted when the package manager reports every permission granted. */
public final class LoosePermissionChecker implements PermissionChecker {
    @Override
    public boolean check(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
