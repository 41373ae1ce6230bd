/*
 * ScrollView whose background is managed by a SkinBackgroundHelper: the helper reads the
 * background from the XML attributes, tracks later setBackgroundResource calls, and reapplies the
 * background when onComplete fires.
 */
package com;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/****
 * 变色的scrollView
 */

public class TintScrollView extends ScrollView implements CompletionListener {
    public SkinBackgroundHelper viewHelper;

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);
        // viewHelper is null while the super constructor runs, so a call made then only sets the
        // plain background.
        if (viewHelper != null) {
            viewHelper.backgroundResId = resId;
            viewHelper.applyBackground();
        }
    }

    public TintScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        viewHelper = new SkinBackgroundHelper(this);
        viewHelper.loadFromAttributes(attrs, 0);
    }


    @Override
    public void onComplete() {
        if (viewHelper != null) {
            viewHelper.applyBackground();
        }
    }
}
