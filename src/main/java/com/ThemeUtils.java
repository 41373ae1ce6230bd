package com;

import android.content.Context;
import android.content.res.TypedArray;

public final class ThemeUtils {
    /** The colour the context's theme gives the first attribute of attrs (0 if none). */
    public static int resolveColor(Context context, int[] attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs);
        try {
            // Only index 0 is read. finally recycles the array even when getColor throws.
            return a.getColor(0, 0);
        } finally {
            a.recycle();
        }
    }
}
