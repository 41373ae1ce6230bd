/*
 * On each page change, the pager's position is written to the activity's shared pageIndex and
 * logged one-based, so position 2 sends page_boost_3.
 */
package com;

import androidx.viewpager.widget.ViewPager;

import com.raldeza.music.player.mp3.main.ui.activity.GuideActivity;

/**
 * Records the guide page shown and logs it as page_boost_1..3.
 */
public class GuidePageListener extends ViewPager.SimpleOnPageChangeListener {

    public final GuideActivity activity;

    public GuidePageListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageIndex = position;
        Analytics.logEvent(activity, "inroduction_page_expose", "page_boost_" + (position + 1));
    }
}
