/*
 * Answers package questions for one Context through PackageManager and AppOpsManager. It checks
 * whether a uid owns a package, whether a package is installed, what an app's info and label are,
 * and whether the Binder caller is an instant app. The installed-state cache is static, so it is
 * shared by every instance and thread and is emptied only by refresh.
 */
package com;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public class PackageHelper {

    // checkPackage throws a SecurityException when the package does not belong to the uid
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public final boolean isPackageOpAllowed(int uid, String packageName) {
        // Requires API 19, where AppOpsManager.checkPackage exists.
        try {
            ((AppOpsManager) this.context.getSystemService(Context.APP_OPS_SERVICE)).checkPackage(uid, packageName);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }

    public final Context context;

    /**
     * Guarded by the class lock, since both static methods that touch it are synchronized.
     */
    private static final Map<String, Boolean> installed = new HashMap<>();

    /** Answers from the last look-up of the package until refresh() is called. */
    public static synchronized boolean isPackageInstalled(Context context, String packageName) {
        Boolean known = installed.get(packageName);
        // Misses are cached too. If a package is not installed, false is stored, and later calls
        // return false without asking PackageManager again until refresh clears the map.
        if (known == null) {
            try {
                context.getPackageManager().getPackageInfo(packageName, 0);
                known = true;
            } catch (PackageManager.NameNotFoundException e) {
                known = false;
            }
            installed.put(packageName, known);
        }
        return known;
    }

    public static synchronized void refresh() {
        installed.clear();
    }

    public PackageHelper(Context context) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }
    /**
     * A call from this app's own uid asks about this app. Otherwise, on API 26 or later, the
     * caller's uid is turned into a package name and PackageManager is asked. The answer is false
     * on older APIs or when the uid has no name.
     */
    public boolean isCallerInstantApp() {
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return AppUtils.isInstantApp(context);
        } else if (AppUtils.isApi26OrLater()) {
            String nameForUid = context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(packageName, flags);
    }
}
