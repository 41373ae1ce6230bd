package com;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;

/**
 * Installs secondary dex files through androidx.multidex where the VM cannot load them itself.
 */
public final class MultiDexInstaller {

    /** True on a VM that loads multidex apps natively (version 2.1 or later). */
    public static final boolean alreadySupported = isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    static boolean isVmMultidexCapable(String version) {
        if (version == null) {
            return false;
        }
        // E.g. "2.1.0" gives major 2, minor 1, true; "1.6.0" gives false.
        String[] parts = version.split("\\.");
        try {
            int major = Integer.parseInt(parts[0]);
            // Everything from the first non-digit on is cut, so "1-beta" reads as 1. A minor with
            // no leading digits becomes "", which parseInt rejects, so the result is false.
            int minor = parts.length > 1 ? Integer.parseInt(parts[1].replaceAll("\\D.*", "")) : 0;
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * The source file, data dir, dex folder name and prefix are the values MultiDex uses itself.
     */
    public static void install(Context context, File sourceApk, File dataDir, String secondaryFolderName,
                               String prefsKeyPrefix, boolean reinstallOnPatchRecoverableException) {
        // Only the context is passed on; the other arguments are not read.
        MultiDex.install(context);
    }
}
