/*
 * Passes the main activity to FloatEvaluatorImpl and adds nothing else.
 */
package com;

import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;

public class ActivityFloatEvaluator extends FloatEvaluatorImpl {
    public ActivityFloatEvaluator(MainActivity mainActivity) {
        super(mainActivity);
    }
}
