/*
 * Singleton store of colour and drawable overrides keyed by resource id; the getters return null
 * for an id with no entry. The clear methods empty a map and set its flag back to true; nothing
 * here adds entries or sets a flag to false.
 */
package com;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;

/**
 * User-set colours and drawables by resource id; they win over the skin's own.
 */
public class ResourceCache {

    public static final ResourceCache instance = new ResourceCache();

    public final SparseArray<ColorStateList> colors = new SparseArray<>();
    public final SparseArray<Drawable> drawables = new SparseArray<>();
    public boolean colorCacheEmpty = true;
    public boolean drawableCacheEmpty = true;

    public ColorStateList getColorStateList(int resId) {
        return colors.get(resId);
    }

    public Drawable getDrawable(int resId) {
        return drawables.get(resId);
    }

    public void clearColors() {
        colors.clear();
        colorCacheEmpty = true;
    }

    public void clearDrawables() {
        drawables.clear();
        drawableCacheEmpty = true;
    }
}
