/*
 * Binds GuideActivity's pager, indicator, skip button and content layout by id, and routes skip
 * clicks to onViewClicked; unbind reverses all of it. ButterKnife.bind finds this class by its
 * name and runs the constructor with the activity's content view.
 */
package com.raldeza.music.player.mp3.main.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.ZoomInTextView;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  public View skipView;

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.mGuideViewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewPager, "field 'mGuideViewPager'", ViewPager.class);
    target.mGuideIndicator = Utils.findRequiredViewAsType(source, R.id.guide_indicator, "field 'mGuideIndicator'", FixedIndicatorView.class);
    // A required lookup: if tv_skip is missing, binding fails with an exception that names this
    // field and method.
    view = Utils.findRequiredView(source, R.id.tv_skip, "field 'mTvSkip' and method 'onViewClicked'");
    target.mTvSkip = Utils.castView(view, R.id.tv_skip, "field 'mTvSkip'", ZoomInTextView.class);
    // Kept separately because unbind nulls mTvSkip before it removes the listener.
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind is rejected instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideViewPager = null;
    target.mGuideIndicator = null;
    target.mTvSkip = null;
    target.mRlContent = null;

    // Dropping the listener breaks the link from the view back to the activity.
    skipView.setOnClickListener(null);
    skipView = null;
  }
}
