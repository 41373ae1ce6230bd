/*
 * Skin-aware compound drawables for a TextView. It adds start and end drawables on top of the base
 * class's left/top/right/bottom IDs. It resolves each ID to a drawable and lets start and end take
 * the place of left and right. The target API is set because drawableStart and drawableEnd exist
 * only from API 17.
 */
package com;

import android.annotation.TargetApi;
import android.content.res.TypedArray;
import android.os.Build;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
public class SkinCompatTextHelper extends TextHelperBase {
    /**
     * A non-zero value overrides the left drawable in applySkin.
     */
    public int startDrawableResId = 0;
    /**
     * A non-zero value overrides the right drawable in applySkin.
     */
    public int endDrawableResId = 0;

    public SkinCompatTextHelper(TextView textView) {
        super(textView);
    }

    @Override
    public void applySkin() {
        this.leftDrawableResId = ResourceMapper.checkResourceId(this.leftDrawableResId);
        Drawable right = null;
        Drawable left = this.leftDrawableResId != 0 ? DrawableResolver.getDrawable(this.textView.getContext(), this.leftDrawableResId) : null;

        this.topDrawableResId = ResourceMapper.checkResourceId(this.topDrawableResId);
        Drawable top = this.topDrawableResId != 0 ? DrawableResolver.getDrawable(this.textView.getContext(), this.topDrawableResId) : null;

        this.rightDrawableResId = ResourceMapper.checkResourceId(this.rightDrawableResId);
        Drawable defaultRight = this.rightDrawableResId != 0 ? DrawableResolver.getDrawable(this.textView.getContext(), this.rightDrawableResId) : null;

        this.bottomDrawableResId = ResourceMapper.checkResourceId(this.bottomDrawableResId);
        Drawable bottom = this.bottomDrawableResId != 0 ? DrawableResolver.getDrawable(this.textView.getContext(), this.bottomDrawableResId) : null;

        Drawable start = this.startDrawableResId != 0 ? DrawableResolver.getDrawable(this.textView.getContext(), this.startDrawableResId) : null;
        // A start drawable takes the place of left. For example, with both a left and a start ID,
        // only the start drawable is shown on the left.
        if (start != null)
            left = start;

        Drawable end = this.endDrawableResId != 0 ? DrawableResolver.getDrawable(this.textView.getContext(), this.endDrawableResId) : null;
        // A resolved end drawable replaces the right one. When there is no end drawable, the right
        // drawable stays.
        if (end != null)
            right = end;
        else
            right = defaultRight;

        // If every ID is 0, the TextView keeps whatever drawables it already had.
        if (this.leftDrawableResId != 0 || this.topDrawableResId != 0 || this.rightDrawableResId != 0 || this.bottomDrawableResId != 0 || this.startDrawableResId != 0 || this.endDrawableResId != 0)
            this.textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public void setDrawables(int startDrawableResId, int topDrawableResId, int endDrawableResId, int bottomDrawableResId) {
        // Maps start and end onto their own fields. leftDrawableResId and rightDrawableResId are
        // left as they were.
        this.startDrawableResId = startDrawableResId;
        this.topDrawableResId = topDrawableResId;
        this.endDrawableResId = endDrawableResId;
        this.bottomDrawableResId = bottomDrawableResId;
        applySkin();
    }

    @Override
    public void loadFromAttributes(AttributeSet attributeSet, int defStyleResId) {
        TypedArray styledAttrs = this.textView.getContext().obtainStyledAttributes(attributeSet, SkinResourceIds.SkinCompatTextHelper, defStyleResId, 0);
        if (styledAttrs.hasValue(SkinResourceIds.SkinCompatTextHelper_android_drawableStart)) {
            this.startDrawableResId = styledAttrs.getResourceId(SkinResourceIds.SkinCompatTextHelper_android_drawableStart, 0);
            // IDs read from XML go through checkResourceId straight away. applySkin does not check
            // the start and end IDs again.
            this.startDrawableResId = ResourceMapper.checkResourceId(this.startDrawableResId);
        }
        if (styledAttrs.hasValue(SkinResourceIds.SkinCompatTextHelper_android_drawableEnd)) {
            this.endDrawableResId = styledAttrs.getResourceId(SkinResourceIds.SkinCompatTextHelper_android_drawableEnd, 0);
            this.endDrawableResId = ResourceMapper.checkResourceId(this.endDrawableResId);
        }
        styledAttrs.recycle();

        // The base class is called only after the start and end IDs are stored, and with the same
        // attribute set and style.
        super.loadFromAttributes(attributeSet, defStyleResId);
    }
}
