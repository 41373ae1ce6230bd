/*
 * VolumeKnobListener subclass that passes the main activity to its parent and adds nothing.
 */
package com;

import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;

public class VolumeChangeListener extends VolumeKnobListener {
    public VolumeChangeListener(MainActivity activity) {
        super(activity);
    }
}
