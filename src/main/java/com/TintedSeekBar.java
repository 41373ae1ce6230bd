/*
 * AppCompat seek bar subclass with only the three-argument constructor, passed unchanged to
 * AppCompatSeekBar.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public class TintedSeekBar extends AppCompatSeekBar {
    public TintedSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
