/*
 * Finds each LocalFolderActivity view by id, stores it in the activity's fields, and routes clicks
 * to the activity's methods; unbind undoes all of it. The superclass constructor binds the
 * mini-player views first, and super.unbind clears them last. Required lookups throw if an id is
 * missing or the view has the wrong type, so the layout must contain every id used here.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.ui.base.BaseMiniPlayerActivity_ViewBinding;

public class LocalFolderActivity_ViewBinding extends BaseMiniPlayerActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  public LocalFolderActivity target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  public View viewTvSongCount;

  public View viewIvScan;

  public View viewTvPlayAll;

  public View viewIvMultiPick;

  public View viewIvBack;

  public LocalFolderActivity_ViewBinding(final LocalFolderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvFolder = Utils.findRequiredViewAsType(source, R.id.rv_folder, "field 'mRvFolder'", RecyclerView.class);
    target.mLayoutSong = Utils.findRequiredViewAsType(source, R.id.layout_song, "field 'mLayoutSong'", ViewGroup.class);
    target.mLayoutPlayAll = Utils.findRequiredViewAsType(source, R.id.layout_play_all, "field 'mLayoutPlayAll'", ViewGroup.class);
    // tv_song_count is both a field and a click target, so tapping the count also plays all songs,
    // just like tv_play_all.
    view = Utils.findRequiredView(source, R.id.tv_song_count, "field 'mTvSongCount' and method 'playAllSongs'");
    target.mTvSongCount = Utils.castView(view, R.id.tv_song_count, "field 'mTvSongCount'", TextView.class);
    viewTvSongCount = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not start playback
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playAllSongs();
      }
    });
    target.mRvSong = Utils.findRequiredViewAsType(source, R.id.rv_song, "field 'mRvSong'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "method 'openScanner'");
    viewIvScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openScanner();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_play_all, "method 'playAllSongs'");
    viewTvPlayAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playAllSongs();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_multi_pick, "method 'multiPickSongs'");
    viewIvMultiPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.multiPickSongs();
      }
    });
    // Goes through the activity's own onBackPressed, so the back icon also returns from songs to
    // folders first.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target, then clears the field, so a repeated unbind is caught by the null check.
    LocalFolderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRvFolder = null;
    target.mLayoutSong = null;
    target.mLayoutPlayAll = null;
    target.mTvSongCount = null;
    target.mRvSong = null;

    // Removing listeners stops the views from keeping references to the activity after it is gone.
    viewTvSongCount.setOnClickListener(null);
    viewTvSongCount = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewTvPlayAll.setOnClickListener(null);
    viewTvPlayAll = null;
    viewIvMultiPick.setOnClickListener(null);
    viewIvMultiPick = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;

    // The base binding is cleared after this class's own views.
    super.unbind();
  }
}
