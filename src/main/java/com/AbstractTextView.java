/*
 * AppCompat text view that exposes the three-argument constructor and adds no behaviour.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class AbstractTextView extends AppCompatTextView {
    public AbstractTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
