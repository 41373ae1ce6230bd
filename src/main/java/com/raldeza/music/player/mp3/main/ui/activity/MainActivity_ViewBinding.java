/*
 * Binds MainActivity's screen widgets by id into its fields, and sends clicks from sixteen views
 * to the single onViewClicked(View) handler, which receives the clicked view. Each clickable view
 * is also kept in a field of this class, so unbind can detach its listener after the activity's
 * fields are gone. Views are looked up in order under the source view passed by ButterKnife.bind,
 * and any required id that is missing or of the wrong type throws at bind time with the quoted
 * field description. unbind clears all thirty-five target fields, then the listeners, and can run
 * only once.
 */
package com.raldeza.music.player.mp3.main.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.FitHeightTextView;
import com.raldeza.music.player.mp3.base.view.LedVisualizerView;
import com.raldeza.music.player.mp3.base.view.NativeAdTemplateView;
import com.raldeza.music.player.mp3.base.view.OutterCircleBar;
import com.raldeza.music.player.mp3.base.view.SkinInnnerCircleView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a repeated call.
   */
  public MainActivity target;

  /**
   * Each of these holds a clickable view only so unbind can remove its listener.
   */
  public View skinView;
  public View nextView;
  public View playButtonView;
  public View preView;
  public View presetMuteView;
  public View presetNormalView;
  public View preset100View;
  public View preset130View;
  public View preset160View;
  public View presetMaxView;
  public View menuView;
  public View feedbackView;
  public View shareView;
  public View policyView;
  public View moreAppView;
  public View openMusicView;

  /**
   * Expects source to contain every id below. The first missing id aborts binding, leaving the
   * fields bound so far assigned and the later ones untouched.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused as the scratch reference for every view that needs both a field and a listener.
    View view;
    // findRequiredViewAsType looks the id up under source and casts it, failing with the quoted
    // description when the id is absent or the view has another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Fetched as a plain View first, so the same reference can be cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_skin, "field 'mIvSkin' and method 'onViewClicked'");
    target.mIvSkin = Utils.castView(view, R.id.iv_skin, "field 'mIvSkin'", ImageView.class);
    // Stored here as well as in mIvSkin, because unbind nulls mIvSkin before it clears listeners
    // and needs its own reference.
    skinView = view;
    // ButterKnife's DebouncingOnClickListener shares one gate across all its instances. After a
    // click, further clicks on any debounced view are ignored until a posted re-enable runs, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every listener in this constructor calls the same onViewClicked(View), passing the view
        // that was clicked.
        target.onViewClicked(clickedView);
      }
    });
    // Song name and artist text views are bound as fields only and get no listener.
    target.mTvSongName = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'mTvSongName'", TextView.class);
    target.mTvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'mTvArtist'", TextView.class);
    target.mConScreen = Utils.findRequiredViewAsType(source, R.id.con_screen, "field 'mConScreen'", ConstraintLayout.class);
    // The next, play and previous buttons follow the same steps as the skin button: find, cast,
    // store and listen.
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'mIvPlayerNext' and method 'onViewClicked'");
    target.mIvPlayerNext = Utils.castView(view, R.id.iv_next, "field 'mIvPlayerNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_button, "field 'mIvPlayButton' and method 'onViewClicked'");
    target.mIvPlayButton = Utils.castView(view, R.id.iv_play_button, "field 'mIvPlayButton'", ImageView.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pre, "field 'mIvPre' and method 'onViewClicked'");
    target.mIvPre = Utils.castView(view, R.id.iv_pre, "field 'mIvPre'", ImageView.class);
    preView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The boost and volume knobs each get a background image, an OutterCircleBar, a
    // SkinInnnerCircleView and a RelativeLayout, with no click handling bound here.
    target.mIvBgBoost = Utils.findRequiredViewAsType(source, R.id.iv_bg_boost, "field 'mIvBgBoost'", ImageView.class);
    target.mOcbFgBoost = Utils.findRequiredViewAsType(source, R.id.ocb_fg_boost, "field 'mOcbFgBoost'", OutterCircleBar.class);
    target.mInBoost = Utils.findRequiredViewAsType(source, R.id.in_boost, "field 'mInBoost'", SkinInnnerCircleView.class);
    target.mRlKnob1 = Utils.findRequiredViewAsType(source, R.id.rl_knob_1, "field 'mRlKnob1'", RelativeLayout.class);
    target.mIvBgVolume = Utils.findRequiredViewAsType(source, R.id.iv_bg_volume, "field 'mIvBgVolume'", ImageView.class);
    target.mOcbFgVolume = Utils.findRequiredViewAsType(source, R.id.ocb_fg_volume, "field 'mOcbFgVolume'", OutterCircleBar.class);
    target.mInVolume = Utils.findRequiredViewAsType(source, R.id.in_volume, "field 'mInVolume'", SkinInnnerCircleView.class);
    target.mRlKnob2 = Utils.findRequiredViewAsType(source, R.id.rl_knob_2, "field 'mRlKnob2'", RelativeLayout.class);
    // Left and right LedVisualizerView instances and the FitHeightTextView below are bound as
    // fields only.
    target.mLedVisualizerLeft = Utils.findRequiredViewAsType(source, R.id.led_visualizer_left, "field 'mLedVisualizerLeft'", LedVisualizerView.class);
    target.mLedVisualizerRight = Utils.findRequiredViewAsType(source, R.id.led_visualizer_right, "field 'mLedVisualizerRight'", LedVisualizerView.class);
    target.mFtBoost = Utils.findRequiredViewAsType(source, R.id.ft_boost, "field 'mFtBoost'", FitHeightTextView.class);
    // The six preset views, from mute through max, share the same listener pattern and all report
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_preset_mute, "field 'mRlPresetMute' and method 'onViewClicked'");
    target.mRlPresetMute = Utils.castView(view, R.id.rl_preset_mute, "field 'mRlPresetMute'", RelativeLayout.class);
    presetMuteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_preset_normal, "field 'mRlPresetNormal' and method 'onViewClicked'");
    target.mRlPresetNormal = Utils.castView(view, R.id.rl_preset_normal, "field 'mRlPresetNormal'", RelativeLayout.class);
    presetNormalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_preset_100, "field 'mRlPreset100' and method 'onViewClicked'");
    target.mRlPreset100 = Utils.castView(view, R.id.rl_preset_100, "field 'mRlPreset100'", RelativeLayout.class);
    preset100View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_preset_130, "field 'mRlPreset130' and method 'onViewClicked'");
    target.mRlPreset130 = Utils.castView(view, R.id.rl_preset_130, "field 'mRlPreset130'", RelativeLayout.class);
    preset130View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_preset_160, "field 'mRlPreset160' and method 'onViewClicked'");
    target.mRlPreset160 = Utils.castView(view, R.id.rl_preset_160, "field 'mRlPreset160'", RelativeLayout.class);
    preset160View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_preset_max, "field 'mRlPresetMax' and method 'onViewClicked'");
    target.mRlPresetMax = Utils.castView(view, R.id.rl_preset_max, "field 'mRlPresetMax'", RelativeLayout.class);
    presetMaxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The menu button and the feedback, share, policy and more-apps entries are bound the same way
    // as the presets.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu' and method 'onViewClicked'");
    target.mIvMenu = Utils.castView(view, R.id.iv_menu, "field 'mIvMenu'", ImageView.class);
    menuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'mLlFeedback' and method 'onViewClicked'");
    target.mLlFeedback = Utils.castView(view, R.id.ll_feedback, "field 'mLlFeedback'", LinearLayout.class);
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'mLlShare' and method 'onViewClicked'");
    target.mLlShare = Utils.castView(view, R.id.ll_share, "field 'mLlShare'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_policy, "field 'mLlPolicy' and method 'onViewClicked'");
    target.mLlPolicy = Utils.castView(view, R.id.ll_policy, "field 'mLlPolicy'", LinearLayout.class);
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_more_app, "field 'mLlMoreApp' and method 'onViewClicked'");
    target.mLlMoreApp = Utils.castView(view, R.id.ll_more_app, "field 'mLlMoreApp'", LinearLayout.class);
    moreAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The drawer, toolbar, banner and native ad containers are bound as fields without listeners.
    target.mLlLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mLlToolbar = Utils.findRequiredViewAsType(source, R.id.ll_toolbar, "field 'mLlToolbar'", LinearLayout.class);
    target.mLySlideBanner = Utils.findRequiredViewAsType(source, R.id.lySlideBanner, "field 'mLySlideBanner'", RelativeLayout.class);
    target.mNativeAdTemplateView = Utils.findRequiredViewAsType(source, R.id.native_ad_template_view, "field 'mNativeAdTemplateView'", NativeAdTemplateView.class);
    // btn_open_music has no field in MainActivity; only openMusicView keeps it, so unbind can
    // still clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_open_music, "method 'onViewClicked'");
    openMusicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Rejects a second unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard above trips on any later call.
    this.target = null;

    // Nulling every bound field drops the activity's references to these views. Code in
    // MainActivity that runs after unbind sees null fields.
    target.mTvTitle = null;
    target.mIvSkin = null;
    target.mTvSongName = null;
    target.mTvArtist = null;
    target.mConScreen = null;
    target.mIvPlayerNext = null;
    target.mIvPlayButton = null;
    target.mIvPre = null;
    target.mIvBgBoost = null;
    target.mOcbFgBoost = null;
    target.mInBoost = null;
    target.mRlKnob1 = null;
    target.mIvBgVolume = null;
    target.mOcbFgVolume = null;
    target.mInVolume = null;
    target.mRlKnob2 = null;
    target.mLedVisualizerLeft = null;
    target.mLedVisualizerRight = null;
    target.mFtBoost = null;
    target.mRlPresetMute = null;
    target.mRlPresetNormal = null;
    target.mRlPreset100 = null;
    target.mRlPreset130 = null;
    target.mRlPreset160 = null;
    target.mRlPresetMax = null;
    target.mIvMenu = null;
    target.mLlFeedback = null;
    target.mLlShare = null;
    target.mLlPolicy = null;
    target.mLlMoreApp = null;
    target.mLlLeft = null;
    target.mDrawerLayout = null;
    target.mLlToolbar = null;
    target.mLySlideBanner = null;
    target.mNativeAdTemplateView = null;

    // Removing each listener breaks the link from the view to this binding's target, and nulling
    // the stored reference releases the view from this object as well.
    skinView.setOnClickListener(null);
    skinView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    preView.setOnClickListener(null);
    preView = null;
    presetMuteView.setOnClickListener(null);
    presetMuteView = null;
    presetNormalView.setOnClickListener(null);
    presetNormalView = null;
    preset100View.setOnClickListener(null);
    preset100View = null;
    preset130View.setOnClickListener(null);
    preset130View = null;
    preset160View.setOnClickListener(null);
    preset160View = null;
    presetMaxView.setOnClickListener(null);
    presetMaxView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    moreAppView.setOnClickListener(null);
    moreAppView = null;
    openMusicView.setOnClickListener(null);
    openMusicView = null;
  }
}
