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
    public Float evaluate(float f, Number number, Number number2) {
        double cos = 0.5d;
        // Eases along a cosine curve: f=0 gives 0.5*cos(π)+0.5=0, the start value. f=0.5 gives
        // 0.5, the midpoint, and f=1 gives cos(2π) scaled to 1, the end value.
        cos = (cos * Math.cos((f + 1.0f) * Math.PI)) + 0.5d;
        double floatValue = number2.floatValue() - number.floatValue();
        double floatValue2 = number.floatValue();
        return new Float((floatValue * cos) + floatValue2);
    }
}
