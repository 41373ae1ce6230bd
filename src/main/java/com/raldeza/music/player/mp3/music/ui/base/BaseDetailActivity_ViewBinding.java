/*
 * The parent binding runs first; this class then fills the detail view fields. Four clickable
 * views are routed to the activity's actions through one shared listener. unbind undoes it in
 * reverse: it clears the target, nulls the fields, detaches the listeners and then lets the parent
 * unbind.
 */
package com.raldeza.music.player.mp3.music.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.RoundImageView;

/** Binds the detail views of a BaseDetailActivity on top of the mini player bindings. */
public class BaseDetailActivity_ViewBinding extends BaseMiniPlayerActivity_ViewBinding {
  public BaseDetailActivity target;
  /**
   * Kept so unbind can detach the listener from the same views.
   */
  public View[] clickViews;

  public BaseDetailActivity_ViewBinding(BaseDetailActivity target, View source) {
    super(target, source);
    this.target = target;
    // Each lookup throws if the id is missing or the view has the wrong type; the quoted text
    // names the field in that error.
    target.mIvThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'mIvThumb'", RoundImageView.class);
    target.mIvThumbCover = Utils.findRequiredView(source, R.id.iv_thumb_cover, "field 'mIvThumbCover'");
    target.mIvThumbBg = Utils.findRequiredViewAsType(source, R.id.iv_thumb_bg, "field 'mIvThumbBg'", ImageView.class);
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'mTvSubTitle'", TextView.class);
    target.mTvSongCount = Utils.findRequiredViewAsType(source, R.id.tv_song_count, "field 'mTvSongCount' and method 'playAll'", TextView.class);
    target.mRvSong = Utils.findRequiredViewAsType(source, R.id.rv_song, "field 'mRvSong'", RecyclerView.class);
    View playAll = Utils.findRequiredView(source, R.id.tv_play_all, "method 'playAll'");
    View multiPick = Utils.findRequiredView(source, R.id.iv_multi_pick, "method 'multiPick'");
    View back = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
    // mTvSongCount doubles as a play-all button, so two of the four views start playback.
    clickViews = new View[]{target.mTvSongCount, playAll, multiPick, back};
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Dispatches by view identity. Anything that is not multiPick or back, meaning the song
        // count or the play-all view, plays all.
        if (v == multiPick) {
          target.multiPick();
        } else if (v == back) {
          target.onBackPressed();
        } else {
          target.playAll();
        }
      }
    };
    for (View view : clickViews) {
      view.setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    BaseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call fails the check above.
    this.target = null;
    target.mIvThumb = null;
    target.mIvThumbCover = null;
    target.mIvThumbBg = null;
    target.mTvToolbarTitle = null;
    target.mTvTitle = null;
    target.mTvSubTitle = null;
    target.mTvSongCount = null;
    target.mRvSong = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;
    // The parent unbind runs last, after this class's own fields are released.
    super.unbind();
  }
}
