/*
 * Connects an UpdatePlaylistDialog to its layout. It fills the name field and the done button,
 * forwards each text change in the name field to onInputPlaylistName, sends done clicks to done()
 * and sends cancel clicks to dismiss(). unbind() removes the text watcher and click listeners,
 * clears both dialog fields, and throws if called a second time.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.VerticalGradientTextView;

public class UpdatePlaylistDialog_ViewBinding implements Unbinder {
  public UpdatePlaylistDialog target;

  public View viewEtName;

  /**
   * Kept so unbind() can remove this exact watcher instance from the name field.
   */
  public TextWatcher etNameTextWatcher;

  public View viewTvDone;

  public View viewTvCancel;

  public UpdatePlaylistDialog_ViewBinding(final UpdatePlaylistDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_name, "field 'mEtName' and method 'onInputPlaylistName'");
    target.mEtName = Utils.castView(view, R.id.et_name, "field 'mEtName'", EditText.class);
    viewEtName = view;
    etNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only this callback forwards, passing the field's whole current text so the done button
        // follows emptiness after every edit; the other two callbacks do nothing.
        target.onInputPlaylistName(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etNameTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'mTvDone' and method 'done'");
    target.mTvDone = Utils.castView(view, R.id.tv_done, "field 'mTvDone'", VerticalGradientTextView.class);
    viewTvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    // Cancel has no field on the dialog; this binding keeps its view only to clear the listener
    // later.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'dismiss'");
    viewTvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePlaylistDialog target = this.target;
    // target doubles as the bound flag: null means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtName = null;
    target.mTvDone = null;

    ((TextView) viewEtName).removeTextChangedListener(etNameTextWatcher);
    etNameTextWatcher = null;
    viewEtName = null;
    viewTvDone.setOnClickListener(null);
    viewTvDone = null;
    viewTvCancel.setOnClickListener(null);
    viewTvCancel = null;
  }
}
