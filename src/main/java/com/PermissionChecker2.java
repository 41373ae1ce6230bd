/*
 * Static helpers: a check that every permission is granted, factories wrapping a context in a
 * PermissionHost and a PermissionComponentImpl, and a content Uri from this app's FileProvider.
 */
package com;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.File;

public final class PermissionChecker2 {
    public static boolean hasPermission(Context context, String... permissions) {
        // An empty permission list counts as granted, because the loop finds nothing denied.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static PermissionHost getHost(Context context) {
        return new PermissionHost(context);
    }

    public static PermissionComponentProvider getComponentProvider(Context context) {
        return new PermissionComponentImpl(getHost(context));
    }

    public static Uri getFileUri(Context context, File file) {
        // The authority is the package name plus ".fileprovider"; FileProvider throws if no
        // provider with that authority is declared.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
    }
}
