/*
 * Links a ViewPager and a PagerIndicator both ways: a page change selects the matching tab, and a
 * tab selection moves the pager. The constructor sets no adapters. SimpleSource turns one
 * subclass's count and views into a PagerAdapter built from getPageView, while its createView
 * supplies the tabs through indicatorAdapter.
 */
package com;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Keeps a ViewPager and its PagerIndicator on the same page, whichever of them moves.
 */
public class PagerHelper {

    public final PagerIndicator indicator;
    public final ViewPager viewPager;

    public PagerHelper(PagerIndicator indicator, ViewPager viewPager) {
        this.indicator = indicator;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only a completed page selection is passed on, so scroll offsets do not move the
                // indicator.
                indicator.setCurrentItem(position);
            }
        });
        indicator.setOnItemSelectListener(position -> viewPager.setCurrentItem(position));
    }

    /**
     * Pages and their tabs: createView makes the tab view of a page.
     */
    public interface Source {
        int getCount();

        View createView(int position, View convertView, ViewGroup container);
    }

    /**
     * A source with the pager's adapter built from getPageView, and itself as the tabs' adapter.
     */
    public abstract static class SimpleSource implements Source {

        /**
         * The source itself is the tab adapter, so tabs and pages share one getCount.
         */
        public final Source indicatorAdapter = this;

        public final PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return SimpleSource.this.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page view is its own key object, since instantiateItem returns the view
                // itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A null convertView is passed, so getPageView creates a fresh page every time and
                // nothing is recycled here.
                View page = getPageView(position, null, container);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        };

        public abstract View getPageView(int position, View convertView, ViewGroup container);
    }
}
