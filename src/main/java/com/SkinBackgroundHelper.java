/*
 * Applies a skinnable background to one view. loadFromAttributes reads the background resource
 * from XML. applyBackground passes the ID through checkResourceId and then sets the drawable. A
 * stored ID of 0 means no background.
 */
package com;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public class SkinBackgroundHelper extends ResourceMapper {
    public final View view;

    public int backgroundResId = 0;

    public SkinBackgroundHelper(View view) {
        this.view = view;
    }

    public void applyBackground() {
        // The checked ID is stored back, so later calls start from the mapped value.
        backgroundResId = checkResourceId(backgroundResId);
        if (backgroundResId == 0)
            return;

        Drawable drawable = DrawableResolver.getDrawable(this.view.getContext(), backgroundResId);
        if (drawable != null) {
            // Setting a background can replace the view's padding with the drawable's padding. The
            // padding is saved first and put back afterwards.
            int paddingLeft = view.getPaddingLeft();
            int paddingTop = view.getPaddingTop();
            int paddingRight = view.getPaddingRight();
            int paddingBottom = view.getPaddingBottom();
            ViewBackgroundCompat.setBackground(view, drawable);
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
    }

    public void loadFromAttributes(AttributeSet attributeSet, int defStyleResId) {
        TypedArray styledAttrs = view.getContext().obtainStyledAttributes(attributeSet, SkinResourceIds.SkinBackgroundHelper, defStyleResId, 0);
        try {
            // The field is overwritten only when the attribute is present. Otherwise any earlier
            // value stays.
            if (styledAttrs.hasValue(SkinResourceIds.SkinBackgroundHelper_android_background))
                backgroundResId = styledAttrs.getResourceId(SkinResourceIds.SkinBackgroundHelper_android_background, 0);
        } finally {
            // Recycled in finally, so the TypedArray is released even if reading throws.
            styledAttrs.recycle();
        }
        applyBackground();
    }
}
