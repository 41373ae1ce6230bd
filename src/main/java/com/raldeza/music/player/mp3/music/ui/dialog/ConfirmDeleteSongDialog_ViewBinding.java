/*
 * Binds ConfirmDeleteSongDialog's message and delete-button fields and wires debounced clicks:
 * tv_delete calls confirm() and tv_cancel calls dismiss(), which also disconnects the music
 * client. The dialog's constructor runs this binding, so both text fields exist before the
 * mode-specific text is set. unbind() nulls the fields and detaches the listeners, and may run
 * only once.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

public class ConfirmDeleteSongDialog_ViewBinding implements Unbinder {
  public ConfirmDeleteSongDialog target;

  public View deleteView;

  public View cancelView;

  public ConfirmDeleteSongDialog_ViewBinding(ConfirmDeleteSongDialog target, View source) {
    this.target = target;

    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    View view;
    // One lookup gives both the field the constructor relabels and the view that triggers
    // confirm().
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'confirm'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // Cancel goes through dismiss(), so the listener is not called but the music client is still
    // disconnected.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'dismiss'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    // After target is nulled, a second unbind() call throws.
    ConfirmDeleteSongDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsg = null;
    target.mTvDelete = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
