/*
 * Wires an OptionsSongDialog to its inflated layout. The constructor looks up each required view
 * by id and stores the progress bar and three text views in the dialog's fields. It sends clicks
 * on six views to the dialog's single onClick(View). Each clickable view is also kept in a field
 * here, so unbind() can later detach its listener. The constructor needs the layout to exist
 * already, and unbind() may run only once afterwards.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

public class OptionsSongDialog_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(); null means the bindings have already been
   * cleared.
   */
  public OptionsSongDialog target;

  public View viewTvRingtone;

  public View viewTvShare;

  public View viewTvDelete;

  public View viewTvPlayNext;

  public View viewTvAddToQueue;

  public View viewTvAddToPlaylist;

  public OptionsSongDialog_ViewBinding(OptionsSongDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the source view or the view has
    // another type, so after construction each bound field is non-null.
    target.mProgressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'mProgressLoading'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ringtone, "field 'mTvRingtone' and method 'onClick'");
    target.mTvRingtone = Utils.castView(view, R.id.tv_ringtone, "field 'mTvRingtone'", TextView.class);
    viewTvRingtone = view;
    // Every option shares the dialog's onClick and gets the clicked view as p0; the debouncing
    // listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'mTvShare' and method 'onClick'");
    target.mTvShare = Utils.castView(view, R.id.tv_share, "field 'mTvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Play next, add to queue and add to playlist have no field on the dialog, so only this
    // binding holds these views, for unbind().
    view = Utils.findRequiredView(source, R.id.tv_play_next, "method 'onClick'");
    viewTvPlayNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_to_queue, "method 'onClick'");
    viewTvAddToQueue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_to_playlist, "method 'onClick'");
    viewTvAddToPlaylist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OptionsSongDialog target = this.target;
    // A second unbind() throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's view fields are null and must not be touched.
    target.mProgressLoading = null;
    target.mTvRingtone = null;
    target.mTvShare = null;
    target.mTvDelete = null;

    // Removing each listener from its view stops the view from holding an anonymous listener that
    // captures the dialog.
    viewTvRingtone.setOnClickListener(null);
    viewTvRingtone = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewTvPlayNext.setOnClickListener(null);
    viewTvPlayNext = null;
    viewTvAddToQueue.setOnClickListener(null);
    viewTvAddToQueue = null;
    viewTvAddToPlaylist.setOnClickListener(null);
    viewTvAddToPlaylist = null;
  }
}
