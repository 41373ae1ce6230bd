/*
 * Gathers the generated styleable arrays and attribute indexes the skin helpers use under short
 * constant names.
 */
package com;

import com.raldeza.music.player.mp3.R;

/** Framework attributes the skin helpers read (R.styleable). */
public final class SkinResourceIds {
    public static final int[] SkinBackgroundHelper = R.styleable.SkinBackgroundHelper;
    /**
     * An index into the SkinBackgroundHelper array for a TypedArray obtained with it, not an
     * attribute id.
     */
    public static final int SkinBackgroundHelper_android_background = R.styleable.SkinBackgroundHelper_android_background;
    public static final int[] SkinCompatTextHelper = R.styleable.SkinCompatTextHelper;
    public static final int SkinCompatTextHelper_android_drawableStart = R.styleable.SkinCompatTextHelper_android_drawableStart;
    public static final int SkinCompatTextHelper_android_drawableEnd = R.styleable.SkinCompatTextHelper_android_drawableEnd;

    private SkinResourceIds() {
    }
}
