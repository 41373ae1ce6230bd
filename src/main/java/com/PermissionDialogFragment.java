/*
 * Hosts a PermissionDialog for its activity; onCreateDialog builds a new one whenever the fragment
 * creates its dialog.
 */
package com;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.raldeza.music.player.mp3.main.ui.dialog.PermissionDialog;

/** Keeps the first-start permission dialog across configuration changes. */
public class PermissionDialogFragment extends DialogFragment {
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireActivity throws if the fragment is not attached.
        return new PermissionDialog(requireActivity());
    }
}
