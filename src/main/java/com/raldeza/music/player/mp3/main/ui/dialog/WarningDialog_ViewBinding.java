/*
 * Fills WarningDialog's content and OK text views from the bound root for ButterKnife, and gives
 * neither view a click listener. unbind clears both fields and the target, and a second call
 * throws IllegalStateException.
 */
package com.raldeza.music.player.mp3.main.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

public class WarningDialog_ViewBinding implements Unbinder {
    public WarningDialog target;

    public WarningDialog_ViewBinding(WarningDialog target, View view) {
        this.target = target;
        // Throws if either id is missing or if the view found is not a TextView.
        target.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvOk = Utils.findRequiredViewAsType(view, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    }

    @Override
    public void unbind() {
        WarningDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTvContent = null;
        target.mTvOk = null;
    }
}
