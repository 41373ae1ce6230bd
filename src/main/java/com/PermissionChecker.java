/*
 * Contract for checking a set of permissions against a context.
 */
package com;

import android.content.Context;

public interface PermissionChecker {
    boolean check(Context context, String... permissions);
}
