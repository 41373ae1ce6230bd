/*
 * Resolves the theme's primary color by passing the one-element THEME_ATTRS array, which holds
 * colorPrimary, to ThemeUtils.resolveColor.
 */
package com;

import android.content.Context;

public class ThemeHelper {

    public static final int[] THEME_ATTRS = new int[] {
            AttrIds.colorPrimary};
    private static final int[] THEME_PRIMARY_DARK_ATTRS = new int[] {
            AttrIds.colorPrimaryDark};
    private static final int[] THEME_ACCENT_ATTRS = new int[] {
            AttrIds.colorAccent};

    public static int getThemeColor(Context context) {
        return ThemeUtils.resolveColor(context, THEME_ATTRS);
    }

}
