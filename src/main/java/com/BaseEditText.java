/*
 * AppCompat edit text that offers only the three-argument constructor and no behaviour of its own.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class BaseEditText extends AppCompatEditText {
    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
