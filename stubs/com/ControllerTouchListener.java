// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.view.MotionEvent;
import android.view.View;

/** Leaves touches on the ad video to the view. */
public class ControllerTouchListener implements View.OnTouchListener {
    public final VideoPlayerController controller;

    public ControllerTouchListener(VideoPlayerController controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
