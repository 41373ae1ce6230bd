/*
 * Aliases for Material TabLayout styleable ids, plus a one-attribute textColor array for reading a
 * text appearance with obtainStyledAttributes.
 */
package com;

import com.google.android.material.R;

public final class StyleableAttrs {
    public static final int[] TabLayout = R.styleable.TabLayout;
    public static final int TabLayout_tabIndicatorColor = R.styleable.TabLayout_tabIndicatorColor;
    public static final int TabLayout_tabTextAppearance = R.styleable.TabLayout_tabTextAppearance;
    public static final int TabLayout_tabTextColor = R.styleable.TabLayout_tabTextColor;
    public static final int TabLayout_tabSelectedTextColor = R.styleable.TabLayout_tabSelectedTextColor;
    public static final int[] SkinTextAppearance = {android.R.attr.textColor};
    /**
     * Index 0 because textColor is the only entry of SkinTextAppearance.
     */
    public static final int SkinTextAppearance_android_textColor = 0;
}
