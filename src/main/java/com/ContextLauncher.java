/*
 * Adapts a plain Context to BaseLauncher. It starts activities in a new task and refuses launches
 * that wait for a result. It answers permission-rationale questions by calling PackageManager
 * through reflection, and falls back to false whenever that call cannot be made.
 */
package com;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Method;

public class ContextLauncher extends BaseLauncher {
    public Context context;

    public ContextLauncher(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public void launchActivity(Intent intent) {
        // Starting an activity from a Context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, or Android rejects the launch. The flag is added to the caller's
        // own Intent object.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // A plain Context has no way to receive activity results, so every call throws instead of
        // launching.
        throw new UnsupportedOperationException("Unsupported operation.");
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        // Runtime permissions start at API 23 (M), so older devices always get false.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return false;
        PackageManager pm = context.getPackageManager();
        Class pmClass = pm.getClass();
        try {
            // The method is looked up by name among the public methods of the PackageManager's
            // runtime class. If it is missing, fails or returns null, the exception is caught and
            // the answer is false.
            Method shouldShow = pmClass.getMethod(
                    "shouldShowRequestPermissionRationale", new Class[]{String.class});
            if(!shouldShow.isAccessible())
                shouldShow.setAccessible(true);
            return (boolean) shouldShow.invoke(pm, permission);
        } catch(Exception e) {
            return false;
        }
    }
}
