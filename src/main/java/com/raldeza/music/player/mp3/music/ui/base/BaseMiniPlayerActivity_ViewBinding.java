/*
 * Binds the mini player views of a BaseMiniPlayerActivity: the constructor looks up each view in
 * the source view, stores it in the activity's field, and attaches debounced click listeners that
 * call showPlayingCard, togglePlay and showQueue. The three clickable views are also kept in this
 * object's own fields, because unbind() needs them to detach the listeners after the activity's
 * references are cleared. unbind() may run only once after construction.
 * BaseSongListActivity_ViewBinding extends this class: it calls this constructor first and this
 * unbind() last.
 */
package com.raldeza.music.player.mp3.music.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.MediaSeekBar;

/**
 * Binds the mini player views of a BaseMiniPlayerActivity and wires their click handlers; unbind()
 * undoes both.
 */
public class BaseMiniPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind(); a null value marks the bindings as already
   * cleared.
   */
  public BaseMiniPlayerActivity target;

  public View miniPlayerView;

  public View playButtonView;

  public View queueButtonView;

  public BaseMiniPlayerActivity_ViewBinding(BaseMiniPlayerActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is absent or the view has another type; the quoted text
    // names the field in that error.
    target.mLayoutBg = Utils.findRequiredViewAsType(source, R.id.layout_bg, "field 'mLayoutBg'", ViewGroup.class);
    View view;
    // A single lookup serves both the field and the click handler, so the same view instance gets
    // both.
    view = Utils.findRequiredView(source, R.id.layout_mini_player, "field 'mLayoutMiniPlayer' and method 'showPlayingCard'");
    target.mLayoutMiniPlayer = Utils.castView(view, R.id.layout_mini_player, "field 'mLayoutMiniPlayer'", ViewGroup.class);
    miniPlayerView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, so one tap
    // opens the playing card once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPlayingCard();
      }
    });
    target.mRvQueue = Utils.findRequiredViewAsType(source, R.id.rv_queue, "field 'mRvQueue'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_mini_play, "field 'mIvPlay' and method 'togglePlay'");
    target.mIvPlay = Utils.castView(view, R.id.iv_mini_play, "field 'mIvPlay'", ImageView.class);
    playButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.togglePlay();
      }
    });
    target.mSbProgress = Utils.findRequiredViewAsType(source, R.id.sb_mini_progress, "field 'mSbProgress'", MediaSeekBar.class);
    // No activity field points at this view, so queueButtonView is the only reference unbind() can
    // use to remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_mini_queue, "method 'showQueue'");
    queueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQueue();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and then nulled first, so a second unbind() call throws instead of clearing
    // twice.
    BaseMiniPlayerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutBg = null;
    target.mLayoutMiniPlayer = null;
    target.mRvQueue = null;
    target.mIvPlay = null;
    target.mSbProgress = null;

    // Each listener is removed before its view reference is dropped, so the anonymous listener no
    // longer holds the target.
    miniPlayerView.setOnClickListener(null);
    miniPlayerView = null;
    playButtonView.setOnClickListener(null);
    playButtonView = null;
    queueButtonView.setOnClickListener(null);
    queueButtonView = null;
  }
}
