/*
 * Wires PermissionDialog's views for ButterKnife. It finds the close and allow images and the
 * three text views in the given root, stores them in the dialog's fields and sends clicks on both
 * images to the dialog's onViewClicked. The two clickable views are kept so that unbind can detach
 * their listeners. unbind then drops every reference and may be called only once.
 */
package com.raldeza.music.player.mp3.main.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

public class PermissionDialog_ViewBinding implements Unbinder {
    public PermissionDialog target;
    public View mCloseView;
    public View mAllowView;

    public PermissionDialog_ViewBinding(PermissionDialog target, View view) {
        this.target = target;
        // findRequiredView throws if the id is missing, and its message names the field and the
        // method that need it.
        View closeView = Utils.findRequiredView(view, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
        target.mIvClose = Utils.castView(closeView, R.id.iv_close, "field 'mIvClose'", ImageView.class);
        this.mCloseView = closeView;
        // DebouncingOnClickListener drops clicks that arrive before the previous one has been
        // handled, so a quick double tap reaches onViewClicked once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mTvEnd = Utils.findRequiredViewAsType(view, R.id.tv_end, "field 'mTvEnd'", TextView.class);
        View allowView = Utils.findRequiredView(view, R.id.iv_allow, "field 'mIvAllow' and method 'onViewClicked'");
        target.mIvAllow = Utils.castView(allowView, R.id.iv_allow, "field 'mIvAllow'", ImageView.class);
        this.mAllowView = allowView;
        allowView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        PermissionDialog target = this.target;
        // target is set to null just below, so a second unbind call fails with
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mIvClose = null;
        target.mTvTitle = null;
        target.mTvContent = null;
        target.mTvEnd = null;
        target.mIvAllow = null;
        // The listeners are removed before the view references are released, so the views stop
        // holding listeners that point back at the dialog.
        this.mCloseView.setOnClickListener(null);
        this.mCloseView = null;
        this.mAllowView.setOnClickListener(null);
        this.mAllowView = null;
    }
}
