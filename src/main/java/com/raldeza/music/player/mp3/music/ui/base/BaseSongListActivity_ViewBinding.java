package com.raldeza.music.player.mp3.music.ui.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bh;
import com.ch;
import com.raldeza.music.player.mp3.R;

/**
 * Adds the song list views on top of the mini player bindings, which the superclass constructor
 * binds first.
 */
public class BaseSongListActivity_ViewBinding extends BaseMiniPlayerActivity_ViewBinding {
  public BaseSongListActivity target;

  public View songCountView;

  public View playAllView;

  public View multiPickView;

  public View backView;

  public BaseSongListActivity_ViewBinding(BaseSongListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvTitle = ch.b(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLayoutPlayAll = ch.b(source, R.id.layout_play_all, "field 'mLayoutPlayAll'", ViewGroup.class);
    View view;
    // The song count label and tv_play_all both call playAll(), so tapping the count also starts
    // playback.
    view = ch.a(source, R.id.tv_song_count, "field 'mTvSongCount' and method 'playAll'");
    target.mTvSongCount = ch.a(view, R.id.tv_song_count, "field 'mTvSongCount'", TextView.class);
    songCountView = view;
    view.setOnClickListener(new bh() {
      @Override
      public void a(View p0) {
        target.playAll();
      }
    });
    target.mRvSong = ch.b(source, R.id.rv_song, "field 'mRvSong'", RecyclerView.class);
    view = ch.a(source, R.id.tv_play_all, "method 'playAll'");
    playAllView = view;
    view.setOnClickListener(new bh() {
      @Override
      public void a(View p0) {
        target.playAll();
      }
    });
    view = ch.a(source, R.id.iv_multi_pick, "method 'multiPick'");
    multiPickView = view;
    view.setOnClickListener(new bh() {
      @Override
      public void a(View p0) {
        target.multiPick();
      }
    });
    // The back icon goes through onBackPressed(), which BaseSongListActivity overrides.
    view = ch.a(source, R.id.iv_back, "method 'onBackPressed'");
    backView = view;
    view.setOnClickListener(new bh() {
      @Override
      public void a(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void a() {
    // The fields and listeners here are cleared before super.a(), which clears the mini player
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

    super.a();
  }
}
