/*
 * Page listener for the music screen's ViewPager. While the user swipes, it scales the tab headers
 * so the tab being left shrinks and the tab coming in grows. When a page settles, it logs an
 * analytics event naming that page.
 */
package com;

import android.text.TextUtils;

import androidx.viewpager.widget.ViewPager;

import com.raldeza.music.player.mp3.music.ui.activity.MusicActivity;
import com.raldeza.music.player.mp3.tablayout.TabSegment;

import java.util.List;

public class MusicPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MusicActivity activity;

    public MusicPageChangeListener(MusicActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        List<TabSegment.TabItemView> tabViews = activity.mTabSegment.getAdapter().viewList;
        // Tab views may not all exist yet. Scaling is skipped until there is one for every tab.
        if (tabViews == null
                || tabViews.size() < activity.mTabSegment.getTabCount()) {
            return;
        }
        for (int i = 0; i < activity.mTabSegment.getTabCount(); i++) {
            TabSegment.TabItemView tabView = tabViews.get(i);
            float s = 1.0f;
            if (i == position) {
                // The outgoing tab shrinks from 1.5 to 1.0 and the incoming one grows from 1.0 to
                // 1.5. At position 1 with offset 0.4, tab 1 is 1.3, tab 2 is 1.2 and all others
                // are 1.0.
                s = 1.5f - 0.5f * positionOffset;
            } else if (i == position + 1) {
                s = 1f + 0.5f * positionOffset;
            }
            tabView.setScaleX(s);
            tabView.setScaleY(s);
        }
    }

    @Override
    public void onPageSelected(int position) {
        String page = null;
        switch (position) {
            case 0:
                page = "mp_playlist";
                break;
            case 1:
                page = "mp_songs";
                break;
            case 2:
                page = "mp_artists";
                break;
            case 3:
                page = "mp_albums";
                break;
        }
        // Only pages 0–3 have names. Any other position leaves page null, and nothing is logged.
        if (!TextUtils.isEmpty(page)) {
            Analytics.logEvent(activity, "interface", page);
        }
    }
}
