/*
 * Acts as a ResourceProvider that resolves nothing and ignores every argument. Colors and
 * drawables come back null, text and names come back as the empty string, and getType returns -1.
 */
package com;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class DefaultResourceProvider implements ModuleManager.ResourceProvider {

    /**
     * Both text lookups return this, so callers always get a non-null String for text. Color and
     * drawable lookups still return null and must be handled.
     */
    private static final String DEFAULT_STRING = "";

    @Override
    public ColorStateList resolveColor(Context context, String skinPkgPath, int resId) {
        return null;
    }

    @Override
    public String getText(Context context, String skinPkgPath) {
        return DEFAULT_STRING;
    }

    @Override
    public ColorStateList resolveColorStateList(Context context, String packageName, int id) {
        return null;
    }

    @Override
    public String resolveName(Context context, String packageName, int id) {
        return DEFAULT_STRING;
    }

    @Override
    public Drawable getDrawable(Context context, String skinPkgPath, int resId) {
        return null;
    }

    @Override
    public int getType() {
        return -1;
    }
}
