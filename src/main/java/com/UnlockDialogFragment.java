/*
 * The watch button casts the host activity to ThemeChoiceActivity before calling showRewardedAd,
 * so this fragment must be shown from that activity or the click throws ClassCastException. Cancel
 * only dismisses.
 */
package com;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.main.ui.activity.ThemeChoiceActivity;

/**
 * Asks whether to watch a rewarded ad to unlock the chosen theme.
 */
public class UnlockDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is rebuilt from string resources each time the fragment creates it, including
        // after recreation.
        return new AlertDialog.Builder(requireActivity())
                .setTitle(R.string.unlock_theme_title)
                .setMessage(R.string.unlock_theme_content)
                .setPositiveButton(R.string.unlock_theme_watch,
                        (dialog, which) -> ((ThemeChoiceActivity) requireActivity()).showRewardedAd())
                .setNegativeButton(R.string.unlock_theme_cancel, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
