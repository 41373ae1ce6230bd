/*
 * Onboarding screen that pages through three guide layouts in a ViewPager with a tab indicator,
 * then hands off to MainActivity. onCreate inflates every page up front, wires the pager and
 * indicator to the adapter source, and logs that the first page was shown. The start button on a
 * page and the skip button both open MainActivity without a transition and finish this activity,
 * each logging which control was used.
 */
package com.raldeza.music.player.mp3.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.ActivityUtils;
import com.Analytics;
import com.BaseActivity;
import com.GuidePageListener;
import com.PagerHelper;
import com.PagerIndicator;
import com.StringHelper;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.ZoomInTextView;

public class GuideActivity extends BaseActivity {
    public ViewPager mGuideViewPager;
    public FixedIndicatorView mGuideIndicator;
    public ZoomInTextView mTvSkip;
    public RelativeLayout mRlContent;

    public LayoutInflater layoutInflater;

    /**
     * Holds one pre-inflated page per entry of guideLayouts. Both arrays must keep the same
     * length, since getCount counts the layouts and getPageView indexes the pages.
     */
    public View[] guidePages = new View[3];
    public int[] guideLayouts = new int[]{
            R.layout.guide_1,
            R.layout.guide_2,
            R.layout.guide_3
    };
    public int pageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        ActivityUtils.applyTopInset(this, mTvSkip);
        for (int i = 0; i < guidePages.length; i++) {
            // Inflated with no parent, so the root layout_ attributes of each guide layout are not
            // applied here.
            guidePages[i] = LayoutInflater.from(context).inflate(guideLayouts[i], null, false);
        }
        // guide_viewPager is the same view bound to mGuideViewPager, so the adapter set here and
        // the page listener added below act on one pager.
        ViewPager viewPager = (ViewPager) findViewById(R.id.guide_viewPager);
        PagerIndicator indicator = (PagerIndicator) findViewById(R.id.guide_indicator);
        PagerHelper pagerHelper = new PagerHelper(indicator, viewPager);
        // Must be assigned before the adapters are attached, because createView uses it to inflate
        // tabs.
        layoutInflater = LayoutInflater.from(getApplicationContext());
        // The cast holds because pagerAdapter is built from SimpleSource when the activity is
        // constructed, before onCreate runs.
        PagerHelper.SimpleSource source = (PagerHelper.SimpleSource) pagerAdapter;
        pagerHelper.viewPager.setAdapter(source.pagerAdapter);
        pagerHelper.indicator.setAdapter(source.indicatorAdapter);

        Analytics.logEvent(context, "inroduction_page_expose", "page_boost_1");
        mGuideViewPager.addOnPageChangeListener(new GuidePageListener(this));
    }


    public PagerHelper.Source pagerAdapter = new PagerHelper.SimpleSource() {
        @Override
        public int getCount() {
            return guideLayouts.length;
        }

        @Override
        public View createView(int position, View convertView, ViewGroup container) {
            // Indicator tabs are reused when a recycled view is offered; otherwise a new one is
            // inflated from tab_guide into the container without attaching it.
            if (convertView != null) {
                return convertView;
            } else {
                convertView = layoutInflater.inflate(R.layout.tab_guide, container, false);
            }

            return convertView;
        }

        @Override
        public View getPageView(int position, View convertView, ViewGroup container) {
            // Only page layouts that contain tv_start get the start handler. The listener is set
            // again each time the page is requested, replacing the previous one.
            View start = guidePages[position].findViewById(R.id.tv_start);
            if (start != null) {
                start.setOnClickListener(this::onStartClick);
            }
            return guidePages[position];
        }

        public final void onStartClick(View v) {
            startActivity(new Intent( contextOf(GuideActivity.this), MainActivity.class));
            overridePendingTransition(0, 0);
            // Finishing keeps the guide out of the back stack, so Back from MainActivity does not
            // return here.
            finish();
            Analytics.logEvent(GuideActivity.this.context,"introduction_page_button", "start");
        }
    };

    public void onViewClicked() {
        startActivity(new Intent(context, MainActivity.class));
        overridePendingTransition(0,0);
        finish();
        // Turns the zero-based page into a one-based number: skipping on the first page logs 1 and
        // on the second logs 2, while the third page gives 3 and is not logged.
        int btnIndex = mGuideViewPager.getCurrentItem() + 1;
        if (btnIndex <= 2) {
            Analytics.logEvent(context, "introduction_page_button", StringHelper.joinWithIndex("skip_", btnIndex));
        }
    }

    /**
     * Lets the anonymous adapter source reach the activity's context field.
     */
    public static Context contextOf(GuideActivity activity) {
        return activity.context;
    }
}
