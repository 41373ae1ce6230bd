package com;

import android.content.Context;
import android.graphics.Typeface;

import com.raldeza.music.player.mp3.tablayout.TabSegment;

/** The music tabs' typefaces: the default typeface, bold on the selected tab only. */
public class TabTypefaceProvider implements TabSegment.TypefaceProvider {
    public TabTypefaceProvider(Context context) {
    }

    @Override
    public boolean isNormalTabBold() {
        return false;
    }

    @Override
    public boolean isSelectedTabBold() {
        return true;
    }

    @Override
    public Typeface getTypeface() {
        // null means no custom typeface, so the tabs keep the default one.
        return null;
    }
}
