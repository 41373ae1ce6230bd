/*
 * Seek bar styled from SkinAttrs.seekBarStyle through a SeekBarHelper, which refreshes on
 * onComplete. The helper is still null while the superclass constructor runs, hence the null
 * check.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;

public class CustomSeekBar extends TintedSeekBar implements CompletionListener {

    public SeekBarHelper helper = new SeekBarHelper(this);

    public CustomSeekBar(Context context, AttributeSet set) {
        super(context, set, SkinAttrs.seekBarStyle);
        helper.loadAttributes(set, SkinAttrs.seekBarStyle);
    }

    @Override
    public void onComplete() {
        if (this.helper != null) {
            this.helper.refresh();
        }
    }
}
