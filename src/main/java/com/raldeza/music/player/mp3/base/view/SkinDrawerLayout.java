/*
 * A drawer layout whose background is handled by SkinBackgroundHelper. The helper reads the
 * attributes at construction, records any background resource set later, and applies it again when
 * onComplete is called.
 */
package com.raldeza.music.player.mp3.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

import com.CompletionListener;
import com.SkinBackgroundHelper;

public class SkinDrawerLayout extends DrawerLayout implements CompletionListener {

    public SkinBackgroundHelper skinHelper = new SkinBackgroundHelper(this);

    public SkinDrawerLayout(Context context) {
        this(context, null);
    }


    public SkinDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public SkinDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.skinHelper.loadFromAttributes(attrs, defStyleAttr);

    }


    @Override
    public void setBackgroundResource(int resid) {
        super.setBackgroundResource(resid);
        // The super constructor may call this before the field initializer has created skinHelper,
        // so it can still be null here.
        if (this.skinHelper != null) {
            this.skinHelper.backgroundResId = resid;
            this.skinHelper.applyBackground();
        }
    }


    @Override
    public void onComplete() {
        if (skinHelper != null) {
            skinHelper.applyBackground();
        }
    }
}
