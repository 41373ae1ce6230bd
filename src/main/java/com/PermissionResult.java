/*
 * Holds one permission's name, whether it was granted, and whether the system suggests showing a
 * rationale.
 */
package com;

/** Outcome of one runtime permission request. */
public class PermissionResult {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRationale;

    public PermissionResult(String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }
}
