/*
 * A BoostListener for MainActivity that only passes the activity to the parent constructor.
 */
package com;

import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;

public class BoostChangeListener extends BoostListener {
    public BoostChangeListener(MainActivity activity) {
        super(activity);
    }
}
