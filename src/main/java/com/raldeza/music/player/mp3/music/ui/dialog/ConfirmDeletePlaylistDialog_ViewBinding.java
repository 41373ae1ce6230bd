/*
 * Binds ConfirmDeletePlaylistDialog's message field and wires debounced clicks: tv_delete calls
 * confirm() and tv_cancel calls dismiss(). unbind() nulls the field and detaches both listeners,
 * and may run only once.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

public class ConfirmDeletePlaylistDialog_ViewBinding implements Unbinder {
  public ConfirmDeletePlaylistDialog target;

  public View deleteView;

  public View cancelView;

  public ConfirmDeletePlaylistDialog_ViewBinding(ConfirmDeletePlaylistDialog target, View source) {
    this.target = target;

    // The dialog's constructor calls ButterKnife.bind(this), which runs this constructor, so
    // mTvMsg is set before the message text is written.
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'confirm'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    // Cancel only closes the dialog; it neither saves anything nor calls the listener.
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
    ConfirmDeletePlaylistDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After target is nulled, a second unbind() call throws.
    this.target = null;

    target.mTvMsg = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
