/*
 * Auto-complete text view whose background, compound drawables, text appearance and drop-down
 * background follow a skin. It uses the same two helpers as the edit text, and it also keeps the
 * popup background id itself, read from android:popupBackground at construction. onComplete
 * reapplies all three. The setters check the helpers for null because the super constructor can
 * call them before the fields are assigned.
 */
package com;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

public class TintSpinner extends BaseAutoCompleteTextView implements CompletionListener {
    /**
     * Has a single entry, so index 0 of the TypedArray below is popupBackground.
     */
    public static final int[] POPUP_ATTRS = {android.R.attr.popupBackground};

    public SkinBackgroundHelper backgroundHelper;

    /**
     * 0 means no popup background, and applyPopupBackground then does nothing.
     */
    public int popupBackgroundResId = 0;
    public TextHelperBase textHelper;

    public TintSpinner(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, SkinAttrs.editTextStyle);
        TypedArray obtainStyledAttributes =
            context.obtainStyledAttributes(attributeSet, POPUP_ATTRS, SkinAttrs.editTextStyle, 0);
        // When the attribute is unset, the id stays 0 and no drop-down drawable is applied.
        if (obtainStyledAttributes.hasValue(0)) {
            this.popupBackgroundResId = obtainStyledAttributes.getResourceId(0, 0);
        }
        // The TypedArray must not be read after recycle, so the id is copied out first.
        obtainStyledAttributes.recycle();
        // Needs only popupBackgroundResId, which is why it can run before the helpers exist.
        applyPopupBackground();
        this.backgroundHelper = new SkinBackgroundHelper(this);
        this.backgroundHelper.loadFromAttributes(attributeSet, SkinAttrs.editTextStyle);
        this.textHelper = TextHelperBase.create(this);
        this.textHelper.loadFromAttributes(attributeSet, SkinAttrs.editTextStyle);
    }

    @Override
    public void setBackgroundResource(int resId) {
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
        applyPopupBackground();
    }

    public final void applyPopupBackground() {
        // The id returned by ResourceMapper.checkResourceId is stored back, so every later reapply
        // starts from it. A null drawable leaves the current drop-down background as it is.
        this.popupBackgroundResId = ResourceMapper.checkResourceId(this.popupBackgroundResId);
        if (this.popupBackgroundResId != 0) {
            Drawable drawable =
                DrawableResolver.getDrawable(getContext(), this.popupBackgroundResId);
            if (drawable != null) {
                setDropDownBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    public void setCompoundDrawablesRelativeWithIntrinsicBounds(int start, int top, int end, int bottom) {
        super.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        if (this.textHelper != null) {
            this.textHelper.setDrawables(start, top, end, bottom);
        }
    }

    @Override
    public void setDropDownBackgroundResource(int resId) {
        super.setDropDownBackgroundResource(resId);
        // Set after super, so applyPopupBackground replaces the framework's drawable with the one
        // DrawableResolver returns for this id.
        this.popupBackgroundResId = resId;
        applyPopupBackground();
    }

    @Override
    public void setTextAppearance(int resId) {
        // Routes into the two-argument override so that the text helper sees the change.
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
