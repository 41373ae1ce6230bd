/*
 * Sizes a frame layout with the same screen-scaled rules as the image view in this package, then
 * forces every child that is not GONE to fill the padded area exactly. onMeasure first computes
 * widthScale and heightScale from the shorter screen side over 360 dp and the longer side over 640
 * dp, then clamps them. It then resolves its own size from the layout attributes and the incoming
 * specs, and measures the children only after setMeasuredDimension. Every child receives EXACTLY
 * specs, so children measure to the same size whatever their own width and height settings.
 */
package com.garberen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.raldeza.music.player.mp3.R;
import com.AppUtils;

public class AutoFitLayout extends FrameLayout {

    public boolean scaleWidth;
    public boolean scaleHeight;

    /**
     * 1 scales the width and derives the height from the given ratio, 2 does the reverse, and any
     * other value uses scaleWidth and scaleHeight.
     */
    public int relativeTo;

    public float maxRatio;
    public float minRatio;

    /**
     * These are the factors from the last measure pass; they are 0 until the first one.
     */
    public float widthScale;
    public float heightScale;

    public AutoFitLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoFitLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutoFitLayout);
        scaleWidth = ta.getBoolean(R.styleable.AutoFitLayout_scaleWidth, false);
        scaleHeight = ta.getBoolean(R.styleable.AutoFitLayout_scaleHeight, false);
        relativeTo = ta.getInt(R.styleable.AutoFitLayout_relativeTo, 0);
        maxRatio = ta.getFloat(R.styleable.AutoFitLayout_maxRatio, 0);
        minRatio = ta.getFloat(R.styleable.AutoFitLayout_minRatio, 0);
        ta.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Point deviceSize = AppUtils.getScreenSize(getContext());
        widthScale = clampRatio(AppUtils.pxToDp(getContext(), Math.min(deviceSize.x, deviceSize.y)) / 360f);
        // For example, a longer side of exactly 640 dp gives 1.0, so on a 360 x 640 dp screen
        // layouts keep their declared size.
        heightScale = clampRatio(AppUtils.pxToDp(getContext(), Math.max(deviceSize.x, deviceSize.y)) / 640f);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;

        // relativeTo 1 scales the width and 2 the height, keeping the aspect ratio of the given size
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && relativeTo == 1) {
            width = (int)((widthSize * widthScale) + .5f);
            height = (int)((width * ((float)heightSize / 1 / widthSize)) + .5f);
        } else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && relativeTo == 2) {
            height = (int)((heightSize * heightScale) + .5f);
            // Here the height leads: a 300 x 150 request with a factor of 1.1 gives 165.5,
            // truncated to 165, and then a width of 165 x 2 + .5, truncated to 330.
            width = (int)((height * ((float)widthSize / 1 / heightSize)) + .5f);
        } else {
            if (widthMode == MeasureSpec.EXACTLY && scaleWidth) {
                width = (int)((widthSize * widthScale) + .5f);
            } else {
                width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            }
            if (heightMode == MeasureSpec.EXACTLY && scaleHeight) {
                height = (int)((heightSize * heightScale) + .5f);
            } else {
                height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            }
        }
        setMeasuredDimension(width, height);
        // Children get the measured size minus padding; e.g. 330 px wide with 16 px padding on
        // each side leaves 298 px.
        int newWidth = width - getPaddingLeft() - getPaddingRight();
        int newHeight = height - getPaddingBottom() - getPaddingTop();

        for (int i = 0; i < getChildCount(); i++) {
            // GONE children take no space, so they are skipped and keep their previous
            // measurement.
            if (getChildAt(i).getVisibility() != GONE) {
                getChildAt(i).measure(
                        MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY)
                );
            }
        }
    }



    public final float clampRatio(float ratio) {
        // This is the same clamping as in the image view: a bound of 0 is off, and minRatio is
        // used only when maxRatio is at least as large.
        if (maxRatio > 0 && maxRatio >= minRatio) {
            ratio = Math.min(ratio, maxRatio);
        }
        if (minRatio > 0 && maxRatio >= minRatio) {
            ratio = Math.max(ratio, minRatio);
        }
        return ratio;
    }

}
