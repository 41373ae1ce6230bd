/*
 * LinearLayout whose background is handled by a SkinBackgroundHelper, which reads the background
 * attributes at construction and applies the background again each time a new background resource
 * is set or onComplete is called.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class TintedLinearLayout extends LinearLayout implements SkinApplicable {

    public SkinBackgroundHelper tintHelper = new SkinBackgroundHelper(this);

    public TintedLinearLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        tintHelper.loadFromAttributes(attributeSet, 0);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        if (tintHelper != null) {
            tintHelper.backgroundResId = resId;
            tintHelper.applyBackground();
        }
    }

    @Override
    public void onComplete() {
        if (tintHelper != null) {
            tintHelper.applyBackground();
        }
    }
}
