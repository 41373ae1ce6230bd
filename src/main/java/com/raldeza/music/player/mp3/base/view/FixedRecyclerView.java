/*
 * A RecyclerView whose setLinearLayoutManager sets smooth scrollbars and auto-measure on the given
 * manager and installs it, then marks the list as fixed size and turns off nested scrolling. The
 * constructors only pass through.
 */
package com.raldeza.music.player.mp3.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class FixedRecyclerView extends RecyclerView {
    public FixedRecyclerView(Context context) {
        super(context);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setLinearLayoutManager(LinearLayoutManager layoutManager){
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        this.setLayoutManager(layoutManager);
        this.setHasFixedSize(true);
        this.setNestedScrollingEnabled(false);
    }
}
