package com;

import com.raldeza.music.player.mp3.R;

/** Attribute arrays of the knob arc, the LED meter and the native ad view (R.styleable). */
public final class Styleable {
    public static final int[] OutterCircleBar = R.styleable.OutterCircleBar;
    public static final int[] LedVisulizerView = R.styleable.LedVisulizerView;
    public static final int[] NativeAdTemplateView = R.styleable.NativeAdTemplateView;

    private Styleable() {
    }
}
