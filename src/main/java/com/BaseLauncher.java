/*
 * Lets permission code start activities, request results and check the rationale without knowing
 * which host it runs in.
 */
package com;

import android.content.Context;
import android.content.Intent;

/** Where a permission request starts activities from. */
public abstract class BaseLauncher {
    public abstract Context getContext();

    public abstract void launchActivity(Intent intent);

    public abstract void startActivityForResult(Intent intent, int requestCode);

    /**
     * Whether to explain the permission before asking for it again.
     */
    public abstract boolean shouldShowRationale(String permission);
}
