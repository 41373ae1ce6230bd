package com;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A module that may create the view for a layout tag; null leaves it to the default inflater.
 */
public interface LayoutInflaterFactory {
    /**
     * Called for each tag being inflated; name is the tag as written.
     */
    View createView(Context context, String name, AttributeSet attrs);
}
