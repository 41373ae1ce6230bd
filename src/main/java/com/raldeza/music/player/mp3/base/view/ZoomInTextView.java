/*
 * Gives a text view the same press feedback as the image variant. Touch-down scales it to 90% and
 * blocks parent interception. Up, cancel, or a move beyond the view's bounds plus the system touch
 * slop restores full scale and allows interception again. Returning false from the listener leaves
 * normal event handling, including clicks, in place.
 */
package com.raldeza.music.player.mp3.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.AbstractTextView;

public class ZoomInTextView extends AbstractTextView {
  public ZoomInTextView(Context context) {
    this(context, null);
  }

  public ZoomInTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ZoomInTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    setOnTouchListener(new OnTouchListener() {
      @Override public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
          case MotionEvent.ACTION_DOWN:
            getParent().requestDisallowInterceptTouchEvent(true);
            v.setScaleX(0.9f);
            v.setScaleY(0.9f);
            break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            getParent().requestDisallowInterceptTouchEvent(false);
            v.setScaleX(1f);
            v.setScaleY(1f);
            break;
          case MotionEvent.ACTION_MOVE:
            float x = event.getX();
            float y = event.getY();

            final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            // Restore the normal size once the finger slides out of the view
            if (!isInsideView(x, y, slop, v)) {
              v.setScaleX(1f);
              v.setScaleY(1f);
              getParent().requestDisallowInterceptTouchEvent(false);
            }
            break;
        }

        return false;
      }
    });
  }

  /**
   * The test extends all four edges outward by the slop. For example, with a 40px-tall view and a
   * slop of 8, y from -8 up to but not including 48 counts as inside.
   */
  public static boolean isInsideView(float x, float y, float slop, View v) {
    return
        (x >= -slop) && (y >= -slop) && (x < ((v.getRight() - v.getLeft()) + slop)) &&
            (y < ((v.getBottom() - v.getTop()) + slop));
  }
}
