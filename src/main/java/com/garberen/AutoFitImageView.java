/*
 * Sizes an image view from its exact layout dimensions multiplied by a screen scale factor: the
 * shorter screen side in dp over 360 for width, and the longer side over 640 for height, each
 * passed through clampRatio. The constructor reads the attributes once, and onMeasure recomputes
 * the factors on every pass, so a rotation or screen change takes effect at the next measure.
 * relativeTo 1 or 2 scales one side and derives the other from the given aspect ratio. Otherwise
 * scaleWidth and scaleHeight act on each side on its own, and only sides measured EXACTLY are
 * scaled.
 */
package com.garberen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import com.raldeza.music.player.mp3.R;
import com.AppUtils;

/**
 * Image view that can scale its exact width and/or height by the screen size
 * relative to a 360x640 dp baseline, clamped to minRatio and maxRatio.
 * Add the following attributes to the xml declaration to scale the width and/or height:
 * app:scaleWidth="true"
 * app:scaleHeight="true"
 */
public class AutoFitImageView extends AppCompatImageView {

    /**
     * These hold the factors from the last measure pass and are overwritten by each onMeasure;
     * they stay 0 until the first measure.
     */
    public float widthScaleFactor;
    public float heightScaleFactor;

    public boolean scaleWidth;
    public boolean scaleHeight;
    public int relativeTo;

    /**
     * These are the bounds for clampRatio; 0, the default when the attribute is absent, turns a
     * bound off.
     */
    public float maxRatio;
    public float minRatio;

    public AutoFitImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoFitImageView);
        scaleWidth = ta.getBoolean(R.styleable.AutoFitImageView_scaleWidth, false);
        scaleHeight = ta.getBoolean(R.styleable.AutoFitImageView_scaleHeight, false);
        relativeTo = ta.getInt(R.styleable.AutoFitImageView_relativeTo, 0);
        maxRatio = ta.getFloat(R.styleable.AutoFitImageView_maxRatio, 0);
        minRatio = ta.getFloat(R.styleable.AutoFitImageView_minRatio, 0);
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Point deviceSize = AppUtils.getScreenSize(getContext());
        // Taking the min and max of the two sides makes the factors the same in portrait and
        // landscape; e.g. a shorter side of 411 dp gives 411 / 360 ≈ 1.142 before clamping.
        widthScaleFactor = clampRatio(AppUtils.pxToDp(getContext(), Math.min(deviceSize.x, deviceSize.y)) / 360f);
        heightScaleFactor = clampRatio(AppUtils.pxToDp(getContext(), Math.max(deviceSize.x, deviceSize.y)) / 640f);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // relativeTo 1 scales the width and 2 the height, keeping the aspect ratio of the given size
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && relativeTo == 1) {
            // Adding .5f before the int cast rounds to the nearest pixel; e.g. 200 px at 1.142
            // gives 228.9, stored as 229. The height then keeps the requested ratio: for 200 x 100
            // it is 229 x 0.5 + .5, so 115.
            width = (int)((widthSize * widthScaleFactor) + .5f);
            height = (int)((width * ((float)heightSize / 1 / widthSize)) + .5f);
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && relativeTo == 2) {
            height = (int)((heightSize * heightScaleFactor) + .5f);
            width = (int)((height * ((float)widthSize / 1 / heightSize)) + .5f);
        } else {
            if (widthMode == MeasureSpec.EXACTLY && scaleWidth) {
                width = (int)((widthSize * widthScaleFactor) + .5f);
            } else {
                // Unscaled sides fall back to the standard View rule: the spec size for EXACTLY or
                // AT_MOST, and the suggested minimum for UNSPECIFIED.
                width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            }
            if (heightMode == MeasureSpec.EXACTLY && scaleHeight) {
                height = (int)((heightSize * heightScaleFactor) + .5f);
            } else {
                height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            }
        }
        setMeasuredDimension(width, height);
    }



    public final float clampRatio(float ratio) {
        // Each bound applies only if maxRatio is not below minRatio, so a minRatio set while
        // maxRatio is left at 0 is ignored; e.g. bounds 0.9 to 1.2 turn 1.3 into 1.2 and 0.8 into
        // 0.9.
        if (maxRatio > 0 && maxRatio >= minRatio) {
            ratio = Math.min(ratio, maxRatio);
        }
        if (minRatio > 0 && maxRatio >= minRatio) {
            ratio = Math.max(ratio, minRatio);
        }
        return ratio;
    }

}
