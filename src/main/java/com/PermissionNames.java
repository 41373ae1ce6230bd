/*
 * Storage read and write permission names, requested together.
 */
package com;

import android.Manifest;

public final class PermissionNames {
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
