/*
 * A RelativeLayout subclass with no behaviour of its own; its one constructor passes context,
 * attributes and default style straight to the parent.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class BaseRelativeLayout extends RelativeLayout {
    public BaseRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
