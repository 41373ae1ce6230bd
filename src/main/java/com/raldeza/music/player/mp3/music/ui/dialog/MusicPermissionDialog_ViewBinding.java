/*
 * Links the permission dialog's layout to its fields and buttons. The constructor finds the
 * required views by id inside source, assigns the logo, message and allow-button fields, and
 * routes clicks on the allow and close views to allowPermission and close. Those two views are
 * kept so unbind can remove their listeners. Unbind clears the target's fields and the listeners.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

public class MusicPermissionDialog_ViewBinding implements Unbinder {
  public MusicPermissionDialog target;

  public View allowView;

  public View closeView;

  public MusicPermissionDialog_ViewBinding(final MusicPermissionDialog target, View source) {
    this.target = target;

    View view;
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'mIvLogo'", ImageView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'mTvMsg'", TextView.class);
    // The allow button is looked up once and used twice: it is stored in mBtnAllow and it gets the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_allow, "field 'mBtnAllow' and method 'allowPermission'");
    target.mBtnAllow = Utils.castView(view, R.id.btn_allow, "field 'mBtnAllow'", ImageButton.class);
    allowView = view;
    // ButterKnife's debouncing listener drops further clicks that arrive before the first one is
    // handled, so allowPermission is not started twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.allowPermission();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
  }

  @Override
  public void unbind() {
    MusicPermissionDialog target = this.target;
    // Unbinding is allowed once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLogo = null;
    target.mTvMsg = null;
    target.mBtnAllow = null;

    allowView.setOnClickListener(null);
    allowView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
