/*
 * Connects a ShowingQueueDialog to its queue layout. The constructor finds each required view by
 * id, fills the dialog's eight view fields and sets debounced click listeners that call back into
 * the dialog. The mode icon and mode label both call changePlayMode, done and multi-pick both call
 * toggleLayout, remove calls removeSongsFromQueue, and close calls dismiss. The select-all toggle
 * is handled inline against manageAdapter, so that adapter must exist before the first click.
 * unbind() clears the dialog's fields and every listener set here, and throws if called twice.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

public class ShowingQueueDialog_ViewBinding implements Unbinder {
  public ShowingQueueDialog target;

  /**
   * Each of these view fields keeps a clickable view only so unbind() can detach its listener.
   */
  public View viewBtnSelectAll;

  public View viewIvMode;

  public View viewTvMode;

  public View viewTvRemove;

  public View viewBtnDone;

  public View viewIvMultiPick;

  public View viewIvClose;

  public ShowingQueueDialog_ViewBinding(ShowingQueueDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has another type, so no
    // bound field is left null.
    target.mLayoutQueue = Utils.findRequiredViewAsType(source, R.id.layout_queue, "field 'mLayoutQueue'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_mode, "field 'mIvMode' and method 'changePlayMode'");
    target.mIvMode = Utils.castView(view, R.id.iv_mode, "field 'mIvMode'", ImageView.class);
    viewIvMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePlayMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mode, "field 'mTvMode' and method 'changePlayMode'");
    target.mTvMode = Utils.castView(view, R.id.tv_mode, "field 'mTvMode'", TextView.class);
    viewTvMode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePlayMode();
      }
    });
    target.mRvQueue = Utils.findRequiredViewAsType(source, R.id.rv_queue, "field 'mRvQueue'", RecyclerView.class);
    target.mLayoutManage = Utils.findRequiredViewAsType(source, R.id.layout_manage, "field 'mLayoutManage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_select_all, "field 'mBtnSelectAll' and method 'toggleSelectAllManageSongList'");
    target.mBtnSelectAll = Utils.castView(view, R.id.btn_select_all, "field 'mBtnSelectAll'", ToggleButton.class);
    viewBtnSelectAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The toggle has already flipped its checked state when the click arrives, so checked
        // selects every song and unchecked clears the selection. The dialog's selection listener
        // then sets the toggle again from allSelected.
        if (target.mBtnSelectAll.isChecked()) {
          target.manageAdapter.selectAll();
        } else {
          target.manageAdapter.clearSelection();
        }
      }
    });
    target.mRvManageSong = Utils.findRequiredViewAsType(source, R.id.rv_manage_song, "field 'mRvManageSong'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_remove, "field 'mTvRemove' and method 'removeSongsFromQueue'");
    target.mTvRemove = Utils.castView(view, R.id.tv_remove, "field 'mTvRemove'", TextView.class);
    viewTvRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeSongsFromQueue();
      }
    });
    // Done and multi-pick both swap the panels through the same toggleLayout, so either one enters
    // or leaves the manage panel depending on which is showing.
    view = Utils.findRequiredView(source, R.id.btn_done, "method 'toggleLayout'");
    viewBtnDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_multi_pick, "method 'toggleLayout'");
    viewIvMultiPick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleLayout();
      }
    });
    // Calls the dialog's dismiss().
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'dismiss'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    ShowingQueueDialog target = this.target;
    // target doubles as the bound flag: once nulled below, a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutQueue = null;
    target.mIvMode = null;
    target.mTvMode = null;
    target.mRvQueue = null;
    target.mLayoutManage = null;
    target.mBtnSelectAll = null;
    target.mRvManageSong = null;
    target.mTvRemove = null;

    // Detaching the listeners stops the views from holding anonymous listeners that capture the
    // dialog.
    viewIvMode.setOnClickListener(null);
    viewIvMode = null;
    viewTvMode.setOnClickListener(null);
    viewTvMode = null;
    viewBtnSelectAll.setOnClickListener(null);
    viewBtnSelectAll = null;
    viewTvRemove.setOnClickListener(null);
    viewTvRemove = null;
    viewBtnDone.setOnClickListener(null);
    viewBtnDone = null;
    viewIvMultiPick.setOnClickListener(null);
    viewIvMultiPick = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
