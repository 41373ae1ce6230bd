/*
 * Connects the questionnaire dialog's buttons to a QuestionRelativeLayout. The constructor looks
 * up tv_no and tv_sure in the source view, stores them in the target's fields and attaches
 * debouncing listeners that call onViewClicked. unbind clears the fields and listeners, and may be
 * called once only.
 */
package com.raldeza.music.player.mp3.base.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;

public class QuestionRelativeLayout_ViewBinding implements Unbinder {
    public QuestionRelativeLayout target;

    /**
     * These are held so that unbind can detach the click listeners once the target's fields are
     * nulled.
     */
    public View noView;
    public View sureView;

    public QuestionRelativeLayout_ViewBinding(QuestionRelativeLayout target, View source) {
        this.target = target;

        View view;
        // Throws when the source view lacks this id, so the dialog layout must provide both
        // buttons.
        view = Utils.findRequiredView(source, R.id.tv_no, "field 'mTvNo' and method 'onViewClicked'");
        target.mTvNo = Utils.castView(view, R.id.tv_no, "field 'mTvNo'", TextView.class);
        noView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onViewClicked'");
        target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionRelativeLayout target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first turns any repeated unbind call into the exception above.
        this.target = null;

        target.mTvNo = null;
        target.mTvSure = null;

        noView.setOnClickListener(null);
        noView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
