package com;

import android.view.MotionEvent;
import android.view.View;

import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;

/** Keeps the drawer from taking the volume knob's drag; the knob's own onTouchEvent still runs. */
public class VolumeTouchListener implements View.OnTouchListener {
    public final MainActivity activity;

    public VolumeTouchListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        return false;
    }
}
