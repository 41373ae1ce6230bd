/*
 * The helper reads the background id from the layout attributes at construction, and both
 * setBackgroundResource and onComplete apply it again.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * ConstraintLayout made by ThemeModule whose background follows the current skin.
 */
public class SkinConstraintLayout extends ConstraintLayout implements CompletionListener {

    public SkinBackgroundHelper backgroundHelper;

    public SkinConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundHelper = new SkinBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs, 0);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // Skipped while backgroundHelper is unset; otherwise the new id is recorded so later
        // onComplete calls reapply this background rather than the one from the attributes.
        if (backgroundHelper != null) {
            backgroundHelper.backgroundResId = resId;
            backgroundHelper.applyBackground();
        }
    }

    @Override
    public void onComplete() {
        if (backgroundHelper != null) {
            backgroundHelper.applyBackground();
        }
    }
}
