package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.PagerHelper;
import com.PagerIndicator;

/**
 * Small working replacement for the shizhefei indicator library (not served by a registry): a
 * horizontal row sharing its width between one tab view per page; the current tab is selected and
 * a tap on a tab selects its page.
 */
public class FixedIndicatorView extends LinearLayout implements PagerIndicator {

    private OnItemSelectListener listener;
    private int current = -1;

    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setAdapter(PagerHelper.Source adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.createView(i, null, this);
            tab.setOnClickListener(v -> {
                setCurrentItem(position);
                if (listener != null) {
                    listener.onItemSelected(position);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        current = -1;
        setCurrentItem(0);
    }

    @Override
    public void setCurrentItem(int position) {
        if (position == current || position < 0 || position >= getChildCount()) {
            return;
        }
        if (current >= 0 && current < getChildCount()) {
            getChildAt(current).setSelected(false);
        }
        getChildAt(position).setSelected(true);
        current = position;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }
}
