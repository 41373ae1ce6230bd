/*
 * Collects permissions and the granted and denied actions through chained setters; start() reports
 * at once if all are already held, otherwise it asks through PermissionHelper and reports when the
 * stream ends.
 */
package com;

import androidx.fragment.app.FragmentActivity;

/** Asks the system for the permissions through the host activity and reports to the actions. */
public class PermissionRequestBuilder {
    public final PermissionHost host;
    public String[] permissions = new String[0];
    public PermissionGrantedAction granted;
    public PermissionDeniedAction denied;

    public PermissionRequestBuilder(PermissionHost host) {
        this.host = host;
    }

    public PermissionRequestBuilder permission(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequestBuilder onGranted(PermissionGrantedAction action) {
        granted = action;
        return this;
    }

    public PermissionRequestBuilder onDenied(PermissionDeniedAction action) {
        denied = action;
        return this;
    }

    public void start() {
        // If no permissions were set, the empty array counts as held and the granted action runs
        // at once.
        if (PermissionChecker2.hasPermission(host.getContext(), permissions)) {
            report(true);
            return;
        }
        // A one-element array lets the lambda change the combined result; any denied result clears
        // it for good.
        boolean[] all = {true};
        // The host context must be a FragmentActivity here, or the cast throws ClassCastException.
        // A stream error reports a denial.
        new PermissionHelper((FragmentActivity) host.getContext()).request(permissions)
                .subscribe(result -> all[0] &= result.granted, error -> report(false), () -> report(all[0]));
    }

    public void report(boolean allGranted) {
        // If no action was given for the outcome, nothing is reported.
        if (allGranted && granted != null) {
            granted.onAction();
        } else if (!allGranted && denied != null) {
            denied.onAction();
        }
    }
}
