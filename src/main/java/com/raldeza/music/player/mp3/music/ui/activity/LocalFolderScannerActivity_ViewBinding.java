/*
 * Finds each LocalFolderScannerActivity view by id, stores it in the activity's fields, and
 * connects seven clickable views to the activity's methods: cancel scan, scan all, start scan,
 * choose folder, back to root, and two back controls. There is no base binding, so this class
 * implements Unbinder directly and clears everything itself. Required lookups throw if a layout id
 * is missing or has the wrong type, so every id used here must exist in the scanner layout. unbind
 * removes listeners and field references in one pass and rejects a second call.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.NativeAdTemplateView;
import com.raldeza.music.player.mp3.base.view.RotateImageView;

public class LocalFolderScannerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public LocalFolderScannerActivity target;

  /**
   * These views are kept only so that unbind can remove their listeners.
   */
  public View viewTvCancelScan;

  public View viewTvBack;

  public View viewTvScanAll;

  public View viewBtnScan;

  public View viewTvChooseFolder;

  public View viewIvFolderRoot;

  public View viewIvBack;

  public LocalFolderScannerActivity_ViewBinding(final LocalFolderScannerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLayoutConfig = Utils.findRequiredViewAsType(source, R.id.layout_config, "field 'mLayoutConfig'", ViewGroup.class);
    target.mCbFilterDuration = Utils.findRequiredViewAsType(source, R.id.cb_filter_duration, "field 'mCbFilterDuration'", CheckBox.class);
    target.mEtFilterDuration = Utils.findRequiredViewAsType(source, R.id.et_filter_duration, "field 'mEtFilterDuration'", EditText.class);
    target.mCbFilterFileSize = Utils.findRequiredViewAsType(source, R.id.cb_filter_file_size, "field 'mCbFilterFileSize'", CheckBox.class);
    target.mEtFilterFileSize = Utils.findRequiredViewAsType(source, R.id.et_filter_file_size, "field 'mEtFilterFileSize'", EditText.class);
    target.mLayoutScanning = Utils.findRequiredViewAsType(source, R.id.layout_scanning, "field 'mLayoutScanning'", ViewGroup.class);
    target.mIvScanner = Utils.findRequiredViewAsType(source, R.id.iv_scanner, "field 'mIvScanner'", RotateImageView.class);
    target.mTvScanProgress = Utils.findRequiredViewAsType(source, R.id.tv_scan_progress, "field 'mTvScanProgress'", TextView.class);
    target.mTvCurrentScanFile = Utils.findRequiredViewAsType(source, R.id.tv_current_scan_file, "field 'mTvCurrentScanFile'", TextView.class);
    // tv_cancel_scan is both a field and a click target; its tap leads to cancelScan, which either
    // returns to config or closes the screen.
    view = Utils.findRequiredView(source, R.id.tv_cancel_scan, "field 'mTvCancelScan' and method 'cancelScan'");
    target.mTvCancelScan = Utils.castView(view, R.id.tv_cancel_scan, "field 'mTvCancelScan'", TextView.class);
    viewTvCancelScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancelScan();
      }
    });
    // tv_back and iv_back both call onBackPressed, so either one leaves the picker for the config
    // panel before closing the screen.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'mTvBack' and method 'onBackPressed'");
    target.mTvBack = Utils.castView(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
    viewTvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
    // The ad view is a required lookup, so the layout must include it even if no ad loads.
    target.mNativeAdTemplateView = Utils.findRequiredViewAsType(source, R.id.native_ad_template_view, "field 'mNativeAdTemplateView'", NativeAdTemplateView.class);
    target.mLayoutChooseFolder = Utils.findRequiredViewAsType(source, R.id.layout_choose_folder, "field 'mLayoutChooseFolder'", ViewGroup.class);
    // The field name differs from its layout id, rv_current_folder_path, so a search by field name
    // will not find the id.
    target.mRvFolderPath = Utils.findRequiredViewAsType(source, R.id.rv_current_folder_path, "field 'mRvFolderPath'", RecyclerView.class);
    target.mRvChooseFolder = Utils.findRequiredViewAsType(source, R.id.rv_choose_folder, "field 'mRvChooseFolder'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan_all, "method 'scanAll'");
    viewTvScanAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.scanAll();
      }
    });
    // btn_scan scans the current selection; with nothing selected, startScan only shows a toast.
    view = Utils.findRequiredView(source, R.id.btn_scan, "method 'startScan'");
    viewBtnScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.startScan();
      }
    });
    // Opening the picker clears any earlier selection and starts at the storage root.
    view = Utils.findRequiredView(source, R.id.tv_choose_folder, "method 'chooseFolder'");
    viewTvChooseFolder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.chooseFolder();
      }
    });
    // The root icon jumps straight back to the storage root, wherever the picker has navigated to.
    view = Utils.findRequiredView(source, R.id.iv_folder_root, "method 'backToRootFolder'");
    viewIvFolderRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backToRootFolder();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
    viewIvBack = view;
    // The debouncing listener drops rapid repeat taps, as it does for every control above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPressed();
      }
    });
  }

  @Override
  public void unbind() {
    LocalFolderScannerActivity target = this.target;
    // Taking a local copy and clearing the field first makes a repeated unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All view fields are set to null, so activity code that touches these views after unbind
    // would find nulls.
    target.mLayoutConfig = null;
    target.mCbFilterDuration = null;
    target.mEtFilterDuration = null;
    target.mCbFilterFileSize = null;
    target.mEtFilterFileSize = null;
    target.mLayoutScanning = null;
    target.mIvScanner = null;
    target.mTvScanProgress = null;
    target.mTvCurrentScanFile = null;
    target.mTvCancelScan = null;
    target.mTvBack = null;
    target.mNativeAdTemplateView = null;
    target.mLayoutChooseFolder = null;
    target.mRvFolderPath = null;
    target.mRvChooseFolder = null;

    // Each stored clickable view drops its listener, so it no longer holds the activity.
    viewTvCancelScan.setOnClickListener(null);
    viewTvCancelScan = null;
    viewTvBack.setOnClickListener(null);
    viewTvBack = null;
    viewTvScanAll.setOnClickListener(null);
    viewTvScanAll = null;
    viewBtnScan.setOnClickListener(null);
    viewBtnScan = null;
    viewTvChooseFolder.setOnClickListener(null);
    viewTvChooseFolder = null;
    viewIvFolderRoot.setOnClickListener(null);
    viewIvFolderRoot = null;
    viewIvBack.setOnClickListener(null);
    // No superclass unbind follows, since this binding has no base class.
    viewIvBack = null;
  }
}
