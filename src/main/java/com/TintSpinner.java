package com;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

/**
 * Auto-complete view with skinning that, beyond the background and text, also re-maps its
 * drop-down popup background.
 */
public class TintSpinner extends BaseAutoCompleteTextView implements CompletionListener {
    public static final int[] POPUP_ATTRS = {android.R.attr.popupBackground};

    public SkinBackgroundHelper backgroundHelper;

    public int popupBackgroundResId = 0;
    public TextHelperBase textHelper;

    public TintSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, SkinAttrs.editTextStyle);
        TypedArray obtainStyledAttributes =
            context.obtainStyledAttributes(attributeSet, POPUP_ATTRS, SkinAttrs.editTextStyle, 0);
        // When the style gives no popup background the id stays 0, and applyPopupBackground then
        // leaves the drop-down unchanged.
        if (obtainStyledAttributes.hasValue(0)) {
            this.popupBackgroundResId = obtainStyledAttributes.getResourceId(0, 0);
        }
        // The TypedArray is recycled before any other work, since it cannot be used after recycle.
        obtainStyledAttributes.recycle();
        applyPopupBackground();
        this.backgroundHelper = new SkinBackgroundHelper(this);
        this.backgroundHelper.loadFromAttributes(attributeSet, SkinAttrs.editTextStyle);
        this.textHelper = TextHelperBase.create(this);
        this.textHelper.loadFromAttributes(attributeSet, SkinAttrs.editTextStyle);
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        SkinBackgroundHelper skinBackgroundHelper = this.backgroundHelper;
        if (skinBackgroundHelper != null) {
            this.backgroundHelper.backgroundResId = resId;
            this.backgroundHelper.applyBackground();
        }
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(int resId, int i, int i2, int i3) {
        super.setCompoundDrawablesWithIntrinsicBounds(resId, i, i2, i3);
        TextHelperBase textHelperBase = this.textHelper;
        if (textHelperBase != null) {
            this.textHelper.leftDrawableResId = resId;
            this.textHelper.topDrawableResId = i;
            this.textHelper.rightDrawableResId = i2;
            this.textHelper.bottomDrawableResId = i3;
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
        // The popup background is applied again on completion so a changed mapping takes effect.
        applyPopupBackground();
    }

    public final void applyPopupBackground() {
        // The mapped id replaces the stored one, so each call maps the result of the previous
        // mapping.
        this.popupBackgroundResId = ResourceMapper.map(this.popupBackgroundResId);
        if (this.popupBackgroundResId != 0) {
            Drawable drawable =
                DrawableResolver.getDrawable(getContext(), this.popupBackgroundResId);
            // A null drawable keeps the current drop-down background instead of clearing it.
            if (drawable != null) {
                setDropDownBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(int i, int i2, int i3, int i4) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(i, i2, i3, i4);
        TextHelperBase textHelperBase = this.textHelper;
        if (textHelperBase != null) {
            this.textHelper.setDrawables(i, i2, i3, i4);
        }
    }

    @Override
    public void setDropDownBackgroundResource(int i) {
        super.setDropDownBackgroundResource(i);
        // Recorded after the super call so the skin mapping can override what the framework just
        // set.
        this.popupBackgroundResId = i;
        applyPopupBackground();
    }

    @Override
    public void setTextAppearance(int i) {
        setTextAppearance(getContext(), i);
    }

    @Override
    public void setTextAppearance(Context context, int i) {
        super.setTextAppearance(context, i);
        TextHelperBase textHelperBase = this.textHelper;
        if (textHelperBase != null) {
            this.textHelper.setTextAppearance(context, i);
        }
    }
}
