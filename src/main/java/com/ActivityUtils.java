/*
 * Window helpers that make the status bar transparent with content laid out beneath it, and push a
 * view down by the bar's height.
 */
package com;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/** Transparent status bar with the content drawn behind it. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void setTransparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // A translucent status flag would override the colour set below, so it is cleared and
        // system-bar background drawing is turned on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN draws content under the bar; LAYOUT_STABLE keeps the insets fixed when
        // the bars show or hide.
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 for a missing dimen, which gives a height of 0.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** Transparent status bar, and view moved down below it. */
    public static void applyTopInset(Activity activity, View view) {
        setTransparentStatusBar(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only margin params can be shifted, so other views keep their position. The margin is
        // added to, so each call shifts again: a 24 dp bar at density 3 adds 72 px every time.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(activity);
            view.setLayoutParams(lp);
        }
    }
}
