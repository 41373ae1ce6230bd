package com;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Inflater module registered by VBApp; it replaces no layout tag.
 */
public class UpdateModule implements LayoutInflaterFactory {

    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        // null lets the inflater create every view itself.
        return null;
    }
}
