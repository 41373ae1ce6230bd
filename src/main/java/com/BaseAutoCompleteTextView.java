/*
 * AppCompat auto-complete text view that exposes the three-argument constructor and adds no
 * behaviour of its own.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class BaseAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public BaseAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
