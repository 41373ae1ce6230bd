/*
 * Wires the playing-card screen to a PlayingCardActivity. The constructor looks up views in source
 * by resource id and stores nine of them into the activity's fields. It also attaches debounced
 * click listeners to eight image views, which call the activity's play, mode, favorite, previous,
 * next, add-to-playlist, queue and back methods. The clicked views are kept in this object's
 * fields so unbind can later drop the activity's view references and detach every listener; unbind
 * may run only once.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.MediaSeekBar;

public class PlayingCardActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; once it is null, a second unbind call throws instead of
   * clearing again.
   */
  public PlayingCardActivity target;

  /**
   * Kept so unbind can remove the play button's listener; the same view object is also cast into
   * target.mIvPlay.
   */
  public View ivPlayView;

  public View ivModeView;

  public View ivFavoriteView;

  /**
   * The previous, next, add-to-playlist, queue and back views have no activity field, so these
   * references are the only handle unbind has on them.
   */
  public View ivPreviousView;

  public View ivNextView;

  public View ivAddToPlaylistView;

  public View ivQueueView;

  public View ivBackView;

  /**
   * The description strings passed to Utils name the field and method each id feeds, so a
   * lookup failure reports which binding broke.
   */
  public PlayingCardActivity_ViewBinding(final PlayingCardActivity target, View source) {
    this.target = target;

    View view;
    target.mIvThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'mIvThumb'", ImageView.class);
    target.mSbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'mSbProgress'", MediaSeekBar.class);
    target.mTvCurrentPos = Utils.findRequiredViewAsType(source, R.id.tv_current_pos, "field 'mTvCurrentPos'", TextView.class);
    target.mTvTotalDuration = Utils.findRequiredViewAsType(source, R.id.tv_total_duration, "field 'mTvTotalDuration'", TextView.class);
    target.mTvSongName = Utils.findRequiredViewAsType(source, R.id.tv_song_name, "field 'mTvSongName'", TextView.class);
    target.mTvArtist = Utils.findRequiredViewAsType(source, R.id.tv_artist, "field 'mTvArtist'", TextView.class);
    // A view that is both a field and a click source is looked up once and used for both. castView
    // checks that it is an ImageView before assigning it, so a layout that puts this id on another
    // view type fails here rather than at first use.
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'togglePlay'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    ivPlayView = view;
    // Each listener closes over the final constructor parameter, not this.target, so clearing the
    // field alone would not stop calls to the activity; unbind removes the listeners for that
    // reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.togglePlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'mIvMode' and method 'changePlayMode'");
    target.mIvMode = Utils.castView(view, R.id.iv_mode, "field 'mIvMode'", ImageView.class);
    ivModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.changePlayMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_favorite, "field 'mIvFavorite' and method 'toggleFavorite'");
    target.mIvFavorite = Utils.castView(view, R.id.iv_favorite, "field 'mIvFavorite'", ImageView.class);
    ivFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.toggleFavorite();
      }
    });
    // Click-only view: no typed field is assigned, so a plain findRequiredView is enough.
    view = Utils.findRequiredView(source, R.id.iv_previous, "method 'playPrevious'");
    ivPreviousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.playPrevious();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "method 'playNext'");
    ivNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.playNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_to_playlist, "method 'addToPlaylist'");
    ivAddToPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.addToPlaylist();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_queue, "method 'showQueue'");
    ivQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.showQueue();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBackButton'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickBackButton();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local before being cleared, so the rest of the method can still
    // null the activity's fields.
    PlayingCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvThumb = null;
    target.mSbProgress = null;
    target.mTvCurrentPos = null;
    target.mTvTotalDuration = null;
    target.mTvSongName = null;
    target.mTvArtist = null;
    target.mIvPlay = null;
    target.mIvMode = null;
    target.mIvFavorite = null;

    // Each listener is cleared before its reference is dropped, so later clicks can no longer
    // reach the activity's methods through the captured target.
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivModeView.setOnClickListener(null);
    ivModeView = null;
    ivFavoriteView.setOnClickListener(null);
    ivFavoriteView = null;
    ivPreviousView.setOnClickListener(null);
    ivPreviousView = null;
    ivNextView.setOnClickListener(null);
    ivNextView = null;
    ivAddToPlaylistView.setOnClickListener(null);
    ivAddToPlaylistView = null;
    ivQueueView.setOnClickListener(null);
    ivQueueView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
