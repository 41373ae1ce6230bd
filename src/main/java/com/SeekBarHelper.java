/*
 * Keeps one SeekBar's thumb resource id so the thumb can be redrawn from the skin: loadAttributes
 * reads the id from the layout attributes and applies it, and refresh can be called again later to
 * reapply it.
 */
package com;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Re-resolves a seek bar's thumb through the current skin. */
public class SeekBarHelper {
    public final SeekBar view;
    public int thumbResId;

    public SeekBarHelper(SeekBar view) {
        this.view = view;
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.thumb}, defStyleAttr, 0);
        // 0 when the attribute is absent; refresh then leaves the thumb alone.
        thumbResId = a.getResourceId(0, 0);
        a.recycle();
        refresh();
    }

    public void refresh() {
        // Framework ids become 0 here, so those thumbs are never replaced.
        thumbResId = ResourceMapper.checkResourceId(thumbResId);
        if (thumbResId != 0) {
            Drawable thumb = DrawableResolver.getDrawable(view.getContext(), thumbResId);
            if (thumb != null) {
                view.setThumb(thumb);
            }
        }
    }
}
