package com;

import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;

/** Keeps the drawer from taking the volume knob's drag, as BoostTouchListener does for the boost knob. */
public class VolumeTouchListener extends BoostTouchListener {

    /**
     * Adds nothing to BoostTouchListener.
     */
    public VolumeTouchListener(MainActivity activity) {
        super(activity);
    }
}
