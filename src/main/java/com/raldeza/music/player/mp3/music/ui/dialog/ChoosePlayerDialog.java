/*
 * Bottom sheet that asks which player should open music. onCreateView inflates
 * dialog_choose_player and binds its click handlers, keeping the Unbinder for onDestroyView.
 * choosePlayer either sends the generic music player intent or starts MusicActivity, logs which
 * one was chosen, marks MainActivity as having a choice, and dismisses. clickCancel logs the
 * cancel and dismisses without marking a choice.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.Analytics;
import com.BaseSheetDialog;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;
import com.raldeza.music.player.mp3.music.ui.activity.MusicActivity;
import androidx.fragment.app.FragmentActivity;

public class ChoosePlayerDialog extends BaseSheetDialog {

    /**
     * Set in onCreateView and used once in onDestroyView.
     */
    public Unbinder unbinder;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public ChoosePlayerDialog() { }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_choose_player, container, false);
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the bindings made in onCreateView, so that method must have run first
        // or unbinder is null.
        unbinder.unbind();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Clears the sheet container's background so the layout's own background shows. This is
        // skipped if the dialog or the container is absent.
        if (getDialog() != null) {
            View v = getDialog().findViewById(R.id.design_bottom_sheet);
            if (v != null) {
                v.setBackgroundResource(android.R.color.transparent);
            }
        }
    }

    /**
     * v is the clicked view, and its id selects the branch.
     */
    public void choosePlayer(View v) {
        switch (v.getId()) {
            case R.id.tv_other_player:
                try {
                    // This is an implicit intent. If no app handles it, startActivity throws, the
                    // exception is caught here, and the event below is still logged.
                    Intent intent = new Intent();
                    intent.setAction(MediaStore.INTENT_ACTION_MUSIC_PLAYER);
                    startActivity(intent, null);
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                Analytics.logEvent(getContext(), "open_with", "other_player");
                break;
            case R.id.tv_buildin_player:
                // The null second argument means the activity is started with no options bundle.
                startActivity(new Intent(getContext(), MusicActivity.class), null);
                Analytics.logEvent(getContext(), "open_with", "build_in_player");
                break;
        }

        // This runs for any id, including one that matches neither case, so the choice flag is set
        // and the sheet closes even if nothing was started.
        MainActivity.setChoosePlayer(true);
        dismiss();
    }

    /**
     * Package-private; the generated binding in the same package calls it.
     */
    void clickCancel() {
        Analytics.logEvent(getContext(), "open_with", "cancel");
        dismiss();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void show(FragmentActivity activity) {
        // The sheet is shown with a null fragment tag.
        show(activity.getSupportFragmentManager(), null);
    }
}
