/*
 * Wires three views of the choose player sheet with debounced click listeners. Two of them pass
 * the clicked view on to choosePlayer, which tells them apart by id, and tv_cancel calls
 * clickCancel. The views are kept in this object so that unbind() can detach their listeners.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

/**
 * Binds only click handlers, because the dialog has no view fields, so unbind() clears just the
 * listeners.
 */
public class ChoosePlayerDialog_ViewBinding implements Unbinder {
  public ChoosePlayerDialog target;

  public View otherPlayerView;

  public View buildInPlayerView;

  public View cancelView;

  public ChoosePlayerDialog_ViewBinding(ChoosePlayerDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_other_player, "method 'choosePlayer'");
    otherPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets choosePlayer's switch pick the other-player branch for this
        // view.
        target.choosePlayer(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buildin_player, "method 'choosePlayer'");
    buildInPlayerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosePlayer(p0);
      }
    });
    // Cancel goes to clickCancel, which never sets MainActivity's choice flag.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'clickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCancel();
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target makes a second unbind() call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The dialog has no bound fields, so clearing the listeners below is all that remains.
    target = null;

    otherPlayerView.setOnClickListener(null);
    otherPlayerView = null;
    buildInPlayerView.setOnClickListener(null);
    buildInPlayerView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
