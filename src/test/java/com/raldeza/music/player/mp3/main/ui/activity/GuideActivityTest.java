/*
 * Checks the three-page guide. The pager and its dot indicator must follow each other both ways,
 * and both the start button on the last page and the skip button must open MainActivity and finish
 * the guide.
 */
package com.raldeza.music.player.mp3.main.ui.activity;

import com.raldeza.music.player.mp3.music.PlayerStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.raldeza.music.player.mp3.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    private GuideActivity guide;
    private ViewPager pager;
    private ViewGroup indicator;

    @Before
    public void setUp() throws Exception {
        PlayerStandIn.connect();
        guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        pager = guide.findViewById(R.id.guide_viewPager);
        indicator = guide.findViewById(R.id.guide_indicator);
    }

    @Test
    public void threePagesWithIndicatorInStep() {
        assertEquals(3, pager.getAdapter().getCount());
        // The pager's first child is the guide's first page view, and the first dot starts
        // selected.
        assertEquals(guide.guidePages[0], pager.getChildAt(0));
        assertEquals(3, indicator.getChildCount());
        assertTrue(indicator.getChildAt(0).isSelected());

        // Moving the pager selects dot 2, clears dot 0 and records 2 in pageIndex. Clicking dot 1
        // then moves the pager back.
        pager.setCurrentItem(2, false);
        assertTrue(indicator.getChildAt(2).isSelected());
        assertFalse(indicator.getChildAt(0).isSelected());
        assertEquals(2, guide.pageIndex);

        indicator.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void startOnLastPageOpensMain() {
        pager.setCurrentItem(2, false);
        // Idling lets the page change settle before the last page's start button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        guide.guidePages[2].findViewById(R.id.tv_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void skipOpensMain() {
        // Skip works from the first page, without any paging.
        guide.findViewById(R.id.tv_skip).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }
}
