/*
 * Fades the view to 60% opacity on press and back to full on release or cancel.
 */
package com;

import android.view.MotionEvent;
import android.view.View;

/** Dims a button while it is held. */
public class ButtonTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            v.setAlpha(0.6f);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            v.setAlpha(1f);
        }
        // Returns false so the view's own click handling still gets the event.
        return false;
    }
}
