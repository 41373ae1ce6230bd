/*
 * Runs after the visualizer's capture thread stops: when the helper's context is the main
 * activity, it sets both LED bars to level zero and invalidates them so they redraw empty. Any
 * other context is left alone.
 */
package com;

import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;

/** After a capture error stops the thread: the LED bars drop to zero. */
public class FrameUpdater implements Runnable {
    private final VisualizerHelper helper;

    public FrameUpdater(VisualizerHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        if (helper.context instanceof MainActivity) {
            MainActivity activity = (MainActivity) helper.context;
            activity.mLedVisualizerLeft.level = 0;
            activity.mLedVisualizerRight.level = 0;
            activity.mLedVisualizerLeft.invalidate();
            activity.mLedVisualizerRight.invalidate();
        }
    }
}
