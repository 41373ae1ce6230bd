/*
 * Edit text whose background and compound drawables follow a skin. At construction, two helpers
 * read resource ids from XML attributes. The setters record any new ids, and the helpers reapply
 * them. onComplete reapplies both helpers. The setters check the helpers for null because the
 * super constructor can call them before the fields are assigned.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;

public class TintEditText extends BaseEditText implements CompletionListener {
    public SkinBackgroundHelper backgroundHelper;

    public TextHelperBase textHelper;

    public TintEditText(Context context, AttributeSet attributeSet) {
        // The same default style attribute goes to both helpers, so they read the attributes the
        // view itself used.
        super(context, attributeSet, Attrs.editTextStyle);
        this.backgroundHelper = new SkinBackgroundHelper(this);
        this.backgroundHelper.loadFromAttributes(attributeSet, Attrs.editTextStyle);
        this.textHelper = TextHelperBase.create(this);
        this.textHelper.loadFromAttributes(attributeSet, Attrs.editTextStyle);
    }

    public int getTextColorResId() {
        // Returns 0 when there is no text helper.
        return this.textHelper != null ? this.textHelper.textColorResId : 0;
    }

    @Override
    public void setBackgroundResource(int resId) {
        // The framework applies the resource first. The helper then stores the id and reapplies it
        // through the skin.
        super.setBackgroundResource(resId);
        if (this.backgroundHelper != null) {
            this.backgroundHelper.backgroundResId = resId;
            this.backgroundHelper.applyBackground();
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int left, int top, int right, int bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        if (this.textHelper != null) {
            // All four ids are stored in left, top, right, bottom order so applySkin can resolve
            // them again.
            this.textHelper.leftDrawableResId = left;
            this.textHelper.topDrawableResId = top;
            this.textHelper.rightDrawableResId = right;
            this.textHelper.bottomDrawableResId = bottom;
            this.textHelper.applySkin();
        }
    }

    @Override
    public void onComplete() {
        if (this.backgroundHelper != null) {
            this.backgroundHelper.applyBackground();
        }
        if (this.textHelper != null) {
            this.textHelper.applySkin();
        }
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        if (this.textHelper != null) {
            // The relative form passes start and end to setDrawables instead of writing the four
            // fields here.
            this.textHelper.setDrawables(start, top, end, bottom);
        }
    }

    @Override
    public void setTextAppearance(int resId) {
        // Routes into the two-argument override so that the helper sees every text appearance
        // change.
        setTextAppearance(getContext(), resId);
    }

    @Override
    public void setTextAppearance(Context context, int resId) {
        super.setTextAppearance(context, resId);
        if (this.textHelper != null) {
            this.textHelper.setTextAppearance(context, resId);
        }
    }
}
