package com;

import android.widget.SeekBar;

import com.raldeza.music.player.mp3.music.ui.activity.PlayingCardActivity;

import java.util.Locale;

/**
 * The player card's seek bar: shows the position and the duration as m:ss while the bar moves and
 * seeks when the user lets go.
 */
public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayingCardActivity activity;

    public ProgressSeekListener(PlayingCardActivity activity) {
        this.activity = activity;
    }

    /**
     * Floors to whole seconds: 125999 ms is 125 s, shown as 2:05. Minutes are not capped at 59.
     */
    private static String format(int millis) {
        int seconds = millis / 1000;
        // Locale.US keeps ASCII digits whatever the device locale.
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for changes made by the user and by code alike, since fromUser is not checked.
        activity.mTvCurrentPos.setText(format(progress));
        activity.mTvTotalDuration.setText(format(seekBar.getMax()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks only on release, so a drag does not seek at every step.
        activity.seekTo(seekBar.getProgress());
    }
}
