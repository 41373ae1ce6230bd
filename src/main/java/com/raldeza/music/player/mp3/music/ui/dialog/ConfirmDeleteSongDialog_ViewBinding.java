package com.raldeza.music.player.mp3.music.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.bh;
import com.ch;
import com.raldeza.music.player.mp3.R;

/**
 * One layout serves file deletion and playlist removal. mTvDelete is bound so its label can switch
 * between delete and remove.
 */
public class ConfirmDeleteSongDialog_ViewBinding implements Unbinder {
  public ConfirmDeleteSongDialog target;

  public View deleteView;

  public View cancelView;

  public ConfirmDeleteSongDialog_ViewBinding(ConfirmDeleteSongDialog target, View source) {
    this.target = target;

    target.mTvMsg = ch.b(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    View view;
    view = ch.a(source, R.id.tv_delete, "field 'mTvDelete' and method 'confirm'");
    target.mTvDelete = ch.a(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new bh() {
      @Override
      public void a(View p0) {
        target.confirm();
      }
    });
    // Cancel calls dismiss(), which also disconnects the dialog's MusicClient.
    view = ch.a(source, R.id.tv_cancel, "method 'dismiss'");
    cancelView = view;
    view.setOnClickListener(new bh() {
      @Override
      public void a(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  public void a() {
    // After target is nulled, a second a() call throws.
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
