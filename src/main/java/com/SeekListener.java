/*
 * Seeks the mini player to the bar's position only when the user lets go of the thumb, and ignores
 * progress changes during the drag.
 */
package com;

import android.widget.SeekBar;

import com.raldeza.music.player.mp3.music.ui.base.BaseMiniPlayerActivity;

public class SeekListener implements SeekBar.OnSeekBarChangeListener {
    public final BaseMiniPlayerActivity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public SeekListener(BaseMiniPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is read once, on release, so each drag produces a single seek.
        activity.seekTo(seekBar.getProgress());
    }
}
