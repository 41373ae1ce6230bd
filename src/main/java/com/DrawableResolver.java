/*
 * Both methods hand the same arguments to ColorResolver.getDrawable, so getDrawable and resolve
 * behave identically.
 */
package com;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * A drawable of the current skin.
 */
public final class DrawableResolver {

    /**
     * Only static methods; no instances.
     */
    private DrawableResolver() {
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ColorResolver.getDrawable(context, resId);
    }

    public static Drawable resolve(Context context, int resId) {
        return ColorResolver.getDrawable(context, resId);
    }
}
