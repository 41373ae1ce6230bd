/*
 * Handles the positive button of a StyledDialog by handing control back to the permission callback
 * given at construction.
 */
package com;

import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;
import com.raldeza.music.player.mp3.main.ui.dialog.PermissionDialog;

/** "Ok" of the permission-settings prompt: the flow ends as after any other denial. */
public class PositiveListener implements StyledDialog.ButtonCallback {
    public final MainActivity activity;
    public final MainActivity.PermissionCallback callback;

    public PositiveListener(MainActivity activity, MainActivity.PermissionCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(StyledDialog dialog, DialogButton which) {
        // The callback is cast to PermissionDialog.Callback, so it must implement that interface
        // too; a null callback makes the click do nothing.
        if (callback != null) {
            ((PermissionDialog.Callback) callback).onDone();
        }
    }
}
