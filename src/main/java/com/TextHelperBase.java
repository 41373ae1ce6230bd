/*
 * Reads the text colour and four compound drawable resource ids from a view's attributes and
 * passes each through ResourceMapper.checkResourceId. It then calls applySkin so the subclass uses
 * them. setTextAppearance updates only the colour id. create always returns a
 * SkinCompatTextHelper.
 */
package com;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

/** Keeps a text view's skinnable resource ids; the subclass applies them in applySkin(). */
public abstract class TextHelperBase {
    /**
     * Positions matter: loadFromAttributes reads index 0 as colour, 1 as top, 2 as bottom, 3 as
     * left and 4 as right.
     */
    private static final int[] ATTRS = {android.R.attr.textColor, android.R.attr.drawableTop,
            android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight};

    public final TextView textView;
    public int textColorResId;
    public int leftDrawableResId;
    public int topDrawableResId;
    public int rightDrawableResId;
    public int bottomDrawableResId;

    public TextHelperBase(TextView textView) {
        this.textView = textView;
    }

    public static TextHelperBase create(TextView textView) {
        return new SkinCompatTextHelper(textView);
    }

    public abstract void applySkin();

    public abstract void setDrawables(int start, int top, int end, int bottom);

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        // An absent attribute gives resource id 0 through the default argument.
        TypedArray a = textView.getContext().obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        textColorResId = ResourceMapper.checkResourceId(a.getResourceId(0, 0));
        topDrawableResId = ResourceMapper.checkResourceId(a.getResourceId(1, 0));
        bottomDrawableResId = ResourceMapper.checkResourceId(a.getResourceId(2, 0));
        leftDrawableResId = ResourceMapper.checkResourceId(a.getResourceId(3, 0));
        rightDrawableResId = ResourceMapper.checkResourceId(a.getResourceId(4, 0));
        a.recycle();
        applySkin();
    }

    public void setTextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, new int[]{android.R.attr.textColor});
        // When the appearance has no textColor, the earlier colour id is kept.
        if (a.hasValue(0)) {
            textColorResId = ResourceMapper.checkResourceId(a.getResourceId(0, 0));
        }
        // applySkin is not called here, so the new colour shows only on the next applySkin call.
        a.recycle();
    }
}
