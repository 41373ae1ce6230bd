/*
 * TabLayout that keeps the color resource ids behind its indicator and tab text so they can be
 * resolved again. The constructor reads those ids from the layout attributes and the tab text
 * appearance, then calls onComplete. onComplete passes each id through
 * ResourceMapper.checkResourceId, stores the result and applies the resolved color when it is
 * nonzero.
 */
package com;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class TintedTabLayout extends TabLayoutBase implements SkinApplicable {

    public int tabIndicatorColorRes = 0;
    public int tabTextColorRes = 0;
    public int tabSelectedTextColorRes = 0;

    public TintedTabLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        TypedArray a =
                context.obtainStyledAttributes(
                        attributeSet, StyleableAttrs.TabLayout, 0, 0);
        tabIndicatorColorRes =
                a.getResourceId(StyleableAttrs.TabLayout_tabIndicatorColor, 0);

        // With no tabTextAppearance attribute, StyleIds.TextAppearance_Design_Tab is read instead,
        // giving the text color a fallback.
        int tabTextAppearance =
                a.getResourceId(
                        StyleableAttrs.TabLayout_tabTextAppearance,
                        StyleIds.TextAppearance_Design_Tab);
        TypedArray textAppearanceArray =
                context.obtainStyledAttributes(tabTextAppearance, StyleableAttrs.SkinTextAppearance);
        try {
            tabTextColorRes =
                    textAppearanceArray.getResourceId(StyleableAttrs.SkinTextAppearance_android_textColor, 0);
        } finally {
            textAppearanceArray.recycle();
        }

        // An explicit tabTextColor overrides the appearance's color, so it has to be read after
        // the appearance.
        if (a.hasValue(StyleableAttrs.TabLayout_tabTextColor)) {
            tabTextColorRes =
                    a.getResourceId(StyleableAttrs.TabLayout_tabTextColor, 0);
        }
        if (a.hasValue(StyleableAttrs.TabLayout_tabSelectedTextColor)) {
            tabSelectedTextColorRes =
                    a.getResourceId(StyleableAttrs.TabLayout_tabSelectedTextColor, 0);
        }
        a.recycle();
        onComplete();
    }

    @Override
    public void onComplete() {
        if ((tabIndicatorColorRes = ResourceMapper.checkResourceId(tabIndicatorColorRes)) != 0) {
            setSelectedTabIndicatorColor(
                    ColorResolver.getColor(getContext(), tabIndicatorColorRes));
        }

        if ((tabTextColorRes = ResourceMapper.checkResourceId(tabTextColorRes)) != 0) {
            setTabTextColors(ColorResolver.getColorStateList(getContext(), tabTextColorRes));
        }

        // The selected color is paired with the current default text color, so this step must run
        // after the text colors are set above; when there are no text colors it is skipped.
        if ((tabSelectedTextColorRes = ResourceMapper.checkResourceId(tabSelectedTextColorRes)) != 0) {
            int selectedColor =
                    ColorResolver.getColor(getContext(), tabSelectedTextColorRes);
            if (getTabTextColors() != null) {
                setTabTextColors(getTabTextColors().getDefaultColor(), selectedColor);
            }
        }
    }
}
