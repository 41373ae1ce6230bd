/*
 * Static helper that sets a view's background drawable through AndroidX ViewCompat.setBackground.
 */
package com;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;

public final class ViewBackgroundCompat {
    private ViewBackgroundCompat() {
    }

    public static void setBackground(View view, Drawable drawable) {
        ViewCompat.setBackground(view, drawable);
    }
}
