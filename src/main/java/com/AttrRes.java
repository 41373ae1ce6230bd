package com;

import com.raldeza.music.player.mp3.R;

/** Attribute arrays of the app's own views (R.styleable). */
public final class AttrRes {
    public static final int[] SkinInnnerCircleView = R.styleable.SkinInnnerCircleView;
    public static final int[] RedPointFirstImageView = R.styleable.RedPointFirstImageView;
    public static final int[] RotateImageView = R.styleable.RotateImageView;
    public static final int[] RoundImageView = R.styleable.RoundImageView;
    public static final int[] XCRoundRectImageView = R.styleable.XCRoundRectImageView;

    private AttrRes() {
    }
}
