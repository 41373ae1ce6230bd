/*
 * A seek bar that can animate its progress between two values and stops that animation while the
 * user drags the thumb. animateProgress drives setProgress through a ValueAnimator. The wrapped
 * change listener keeps the tracking flag that onAnimationUpdate checks.
 */
package com.raldeza.music.player.mp3.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.SeekBar;

import com.BaseSeekBar;

public class MediaSeekBar extends BaseSeekBar {

    public ValueAnimator progressAnimator;
    /**
     * True between the start and the end of a user's touch drag; onAnimationUpdate reads it.
     */
    public boolean tracking = false;

    public MediaSeekBar(Context context) {
        super(context);
    }

    public MediaSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void animateProgress(int from, int to, int duration){
        // Only one animation runs at a time, because a new call stops the previous one first.
        cancelAnimation();

        // Linear interpolation moves progress evenly: going from 0 to 1000 over 1000 ms advances
        // about 1 per ms.
        progressAnimator = ValueAnimator
                .ofInt(from, to)
                .setDuration(duration);
        progressAnimator
                .setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(this::onAnimationUpdate);
        progressAnimator.start();
    }


    public void onAnimationUpdate(ValueAnimator animation){
        // A drag cancels the animation for good. Nothing here restarts it when the drag ends, so a
        // caller has to call animateProgress again.
        if (tracking){
            animation.cancel();
        } else {
            this.setProgress((int)animation.getAnimatedValue());
        }
    }

    public void cancelAnimation(){
        if (progressAnimator != null){
            progressAnimator.cancel();
            progressAnimator = null;
        }
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener l) {
        // Wraps the given listener so the tracking flag is kept even when l is null. Every
        // callback is forwarded first, and the flag changes after the forwarded start or stop
        // call.
        super.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (l != null){
                    l.onStartTrackingTouch(seekBar);
                }
                tracking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (l != null){
                    l.onStopTrackingTouch(seekBar);
                }
                tracking = false;
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (l != null){
                    l.onProgressChanged(seekBar, progress, fromUser);
                }
            }
        });
    }
}
