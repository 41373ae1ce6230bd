/*
 * Binds the manage-songs views onto a BaseManageSongActivity after the mini player views are bound
 * by the superclass, and routes four clicks to its methods: select all, delete, add to playlist,
 * and back. One debouncing listener is shared by all four views and tells them apart by identity.
 * unbind must be called at most once: it detaches the listeners, clears every field it set, and
 * then lets the superclass clear its own.
 */
package com.raldeza.music.player.mp3.music.ui.base;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

/** Binds the views of a BaseManageSongActivity on top of the mini player bindings. */
public class BaseManageSongActivity_ViewBinding extends BaseMiniPlayerActivity_ViewBinding {
  /**
   * Non-null between construction and unbind; unbind uses null here to detect a second call.
   */
  public BaseManageSongActivity target;
  /**
   * Held here because the activity has no field for the back view, and unbind still needs it to
   * detach the listener.
   */
  public View backView;

  public BaseManageSongActivity_ViewBinding(BaseManageSongActivity target, View source) {
    super(target, source);
    this.target = target;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mBtnSelectAll = Utils.findRequiredViewAsType(source, R.id.btn_select_all, "field 'mBtnSelectAll' and method 'selectAll'", ToggleButton.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete' and method 'deleteSongs'", TextView.class);
    target.mTvAddToPlaylist = Utils.findRequiredViewAsType(source, R.id.tv_add_to_playlist, "field 'mTvAddToPlaylist' and method 'addToPlaylist'", TextView.class);
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
    // Butter Knife's debouncing listener drops further clicks until the main thread has run the
    // re-enable it posts, so a fast double tap triggers one action.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Views are matched by reference, and anything not matched falls to onBackPressed, so only
        // the back view should get this listener besides the three named ones.
        if (v == target.mBtnSelectAll) {
          target.selectAll();
        } else if (v == target.mTvDelete) {
          target.deleteSongs();
        } else if (v == target.mTvAddToPlaylist) {
          target.addToPlaylist();
        } else {
          target.onBackPressed();
        }
      }
    };
    target.mBtnSelectAll.setOnClickListener(listener);
    target.mTvDelete.setOnClickListener(listener);
    target.mTvAddToPlaylist.setOnClickListener(listener);
    backView.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    BaseManageSongActivity target = this.target;
    // A second unbind fails loudly instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound even if a later step throws.
    this.target = null;
    target.mBtnSelectAll.setOnClickListener(null);
    target.mTvDelete.setOnClickListener(null);
    target.mTvAddToPlaylist.setOnClickListener(null);
    backView.setOnClickListener(null);
    backView = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;
    target.mBtnSelectAll = null;
    target.mTvDelete = null;
    target.mTvAddToPlaylist = null;
    // Called last, after this class's views are cleared, so the superclass bindings are released
    // too.
    super.unbind();
  }
}
