package com;

import android.animation.FloatEvaluator;

import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;

/** Eases between the start and end values along a cosine curve. */
public class FloatEvaluatorImpl extends FloatEvaluator {

    /**
     * The activity argument is not stored or used.
     */
    public FloatEvaluatorImpl(MainActivity mainActivity) {
    }

    @Override
    public Float evaluate(float fraction, Number startValue, Number endValue) {
        double cos = 0.5d;
        // Eases along a cosine curve: fraction 0 gives 0.5*cos(π)+0.5=0, the start value. 0.5
        // gives 0.5, the midpoint, and 1 gives cos(2π) scaled to 1, the end value.
        cos = (cos * Math.cos((fraction + 1.0f) * Math.PI)) + 0.5d;
        double range = endValue.floatValue() - startValue.floatValue();
        double start = startValue.floatValue();
        return new Float((range * cos) + start);
    }
}
