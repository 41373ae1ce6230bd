package com.raldeza.music.player.mp3.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

import com.CompletionListener;
import com.SkinBackgroundHelper;

/**
 * DrawerLayout whose background follows the current skin through SkinBackgroundHelper.
 */
public class SkinDrawerLayout extends DrawerLayout implements CompletionListener {

    public SkinBackgroundHelper skinHelper = new SkinBackgroundHelper(this);

    public SkinDrawerLayout(Context paramContext) {
        this(paramContext, null);
    }


    public SkinDrawerLayout(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }


    public SkinDrawerLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.skinHelper.loadFromAttributes(paramAttributeSet, paramInt);

    }


    @Override
    public void setBackgroundResource(int paramInt) {
        super.setBackgroundResource(paramInt);
        // Field initializers run after the superclass constructor, so a call made from that
        // constructor sees skinHelper as null.
        if (this.skinHelper != null) {
            this.skinHelper.backgroundResId = paramInt;
            this.skinHelper.applyBackground();
        }
    }


    @Override
    public void onComplete() {
        // Re-applies the stored background resource after a skin change.
        if (skinHelper != null) {
            skinHelper.applyBackground();
        }
    }
}
