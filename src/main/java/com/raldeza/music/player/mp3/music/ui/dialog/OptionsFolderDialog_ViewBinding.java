/*
 * Routes taps on the folder sheet's play-next, add-to-queue and add-to-playlist views to the
 * target's single onClick, which switches on the view id. No target fields are assigned; the three
 * views are kept only so unbind can detach their listeners.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

public class OptionsFolderDialog_ViewBinding implements Unbinder {
  public OptionsFolderDialog target;

  public View playNextView;

  public View addToQueueView;

  public View addToPlaylistView;

  public OptionsFolderDialog_ViewBinding(final OptionsFolderDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_play_next, "method 'onClick'");
    playNextView = view;
    // Each listener passes the tapped view itself, so onClick's id switch picks the action. Rapid
    // repeat taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_to_queue, "method 'onClick'");
    addToQueueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_to_playlist, "method 'onClick'");
    addToPlaylistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    playNextView.setOnClickListener(null);
    playNextView = null;
    addToQueueView.setOnClickListener(null);
    addToQueueView = null;
    addToPlaylistView.setOnClickListener(null);
    addToPlaylistView = null;
  }
}
