/*
 * Binds the views of ThemeChoiceActivity's layout to its public fields, and routes clicks on the
 * back arrow and the mLlShaper overlay to onViewClicked through debounced listeners. The
 * constructor does every lookup at once, and a missing required id fails with an error naming the
 * field. unbind nulls the host fields and detaches both listeners; it can run only once, since
 * host is cleared first.
 */
package com.raldeza.music.player.mp3.main.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

public class ThemeChoiceActivity_ViewBinding implements Unbinder {
    public ThemeChoiceActivity host;
    public View shaperView;
    public View backView;

    public ThemeChoiceActivity_ViewBinding(ThemeChoiceActivity host, View source) {
        this.host = host;
        // The description string is what the error names if R.id.iv_back is absent; the view is
        // kept in backView so unbind can detach its listener.
        View view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        host.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                host.onViewClicked(v);
            }
        });
        host.mIvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mIvTitle'", TextView.class);
        host.mRlToobar = Utils.findRequiredViewAsType(source, R.id.rl_toobar, "field 'mRlToobar'", LinearLayout.class);
        host.mRvSkin = Utils.findRequiredViewAsType(source, R.id.rv_skin, "field 'mRvSkin'", RecyclerView.class);
        host.mProgressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'mProgressLoading'", ProgressBar.class);
        // ll_shaper gets a click listener too, so the overlay itself takes taps while it is shown.
        View view2 = Utils.findRequiredView(source, R.id.ll_shaper, "field 'mLlShaper' and method 'onViewClicked'");
        host.mLlShaper = Utils.castView(view2, R.id.ll_shaper, "field 'mLlShaper'", LinearLayout.class);
        this.shaperView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                host.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ThemeChoiceActivity host = this.host;
        // A second unbind throws, since the first one nulled host.
        if (host == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.host = null;
        host.mIvBack = null;
        host.mIvTitle = null;
        host.mRlToobar = null;
        host.mRvSkin = null;
        host.mProgressLoading = null;
        host.mLlShaper = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.shaperView.setOnClickListener(null);
        this.shaperView = null;
    }
}
