/*
 * Grants a permission only when both checkers pass; because of &&, the strict check is skipped
 * when the loose one fails.
 */
package com;

import android.content.Context;

public final class CompositePermissionChecker implements PermissionChecker {

    public static final PermissionChecker strictChecker = new StrictPermissionChecker();
    public static final PermissionChecker looseChecker = new LoosePermissionChecker();

    @Override
    public boolean check(Context context, String... permissions) {
        return looseChecker.check(context, permissions) && strictChecker.check(context, permissions);
    }

}
