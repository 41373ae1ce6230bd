/*
 * An AppCompatSeekBar that adds nothing; its constructors mirror the parent's, so it can be built
 * in code or inflated from layout XML.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class BaseSeekBar extends AppCompatSeekBar {
    public BaseSeekBar(Context context) {
        super(context);
    }

    public BaseSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
