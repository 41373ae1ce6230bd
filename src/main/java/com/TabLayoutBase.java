/*
 * Material TabLayout subclass that only forwards the three-argument constructor to TabLayout.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

public class TabLayoutBase extends TabLayout {
    public TabLayoutBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
