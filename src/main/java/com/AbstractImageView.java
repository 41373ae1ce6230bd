/*
 * Keeps the view's src and background resource ids so that onComplete can load both again through
 * the theme lookups and swap in the results. The constructor records them from the layout
 * attributes, and the two setters record later changes.
 */
package com;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view whose src and background follow the current theme (onComplete re-applies them). */
public class AbstractImageView extends AppCompatImageView implements CompletionListener {
    public SkinBackgroundHelper backgroundHelper;
    /**
     * 0 when the layout gave no android:src or attrs is null; setImageResource overwrites it.
     */
    public int srcResId;

    public AbstractImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundHelper = new SkinBackgroundHelper(this);
        backgroundHelper.loadFromAttributes(attrs, defStyleAttr);
        if (attrs != null) {
            srcResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src", 0);
        }
    }

    /**
     * Records the id as well, so the next onComplete reloads this image rather than the one from
     * the layout.
     */
    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        srcResId = resId;
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // The helper is null until the constructor body assigns it, so a call arriving earlier
        // only goes through super.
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
        // A mapped id of 0 leaves the current image as it is, and so does a null drawable.
        int id = ResourceMapper.checkResourceId(srcResId);
        if (id != 0) {
            Drawable drawable = DrawableResolver.getDrawable(getContext(), id);
            if (drawable != null) {
                setImageDrawable(drawable);
            }
        }
    }
}
