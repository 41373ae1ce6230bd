/*
 * Extends the mini player binding for BaseSongListActivity. The superclass constructor first binds
 * the mini player views. This constructor then binds the title, play-all row, count text and song
 * list, and wires debounced clicks: tv_song_count and tv_play_all both call playAll, iv_multi_pick
 * calls multiPick, and iv_back calls onBackPressed. unbind() clears this layer and then delegates
 * to super.unbind().
 */
package com.raldeza.music.player.mp3.music.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

public class BaseSongListActivity_ViewBinding extends BaseMiniPlayerActivity_ViewBinding {
  /**
   * Shadows the superclass target with the narrower type, so the listeners below can call playAll
   * and multiPick directly.
   */
  public BaseSongListActivity target;

  public View songCountView;

  public View playAllView;

  public View multiPickView;

  public View backView;

  public BaseSongListActivity_ViewBinding(BaseSongListActivity target, View source) {
    // The mini player fields are bound first, so the activity has both layers in place before any
    // click can arrive.
    super(target, source);

    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLayoutPlayAll = Utils.findRequiredViewAsType(source, R.id.layout_play_all, "field 'mLayoutPlayAll'", ViewGroup.class);
    View view;
    // The song count text also works as a play-all button, so a tap on the count and a tap on
    // tv_play_all do the same thing.
    view = Utils.findRequiredView(source, R.id.tv_song_count, "field 'mTvSongCount' and method 'playAll'");
    target.mTvSongCount = Utils.castView(view, R.id.tv_song_count, "field 'mTvSongCount'", TextView.class);
    songCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAll();
      }
    });
    target.mRvSong = Utils.findRequiredViewAsType(source, R.id.rv_song, "field 'mRvSong'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_play_all, "method 'playAll'");
    playAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_multi_pick, "method 'multiPick'");
    multiPickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.multiPick();
      }
    });
    // The back icon goes through onBackPressed, the same path as the system back button.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // The fields and listeners here are cleared before super.unbind(), which clears the mini player
    // part. Each class keeps its own target field and nulls only that one.
    BaseSongListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mLayoutPlayAll = null;
    target.mTvSongCount = null;
    target.mRvSong = null;

    songCountView.setOnClickListener(null);
    songCountView = null;
    playAllView.setOnClickListener(null);
    playAllView = null;
    multiPickView.setOnClickListener(null);
    multiPickView = null;
    backView.setOnClickListener(null);
    backView = null;

    // super.unbind() runs last and throws if the superclass bindings were already cleared.
    super.unbind();
  }
}
