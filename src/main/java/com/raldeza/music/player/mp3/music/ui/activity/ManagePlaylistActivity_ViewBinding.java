/*
 * Connects ManagePlaylistActivity's views and clicks. The constructor finds the title, list and
 * delete views by id, assigns them to the activity's fields, and attaches debounced click
 * listeners that call deletePlaylists and onBackPressed. unbind undoes this by clearing the fields
 * and listeners. The base binding is constructed first and unbound last.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.ui.base.BaseMiniPlayerActivity_ViewBinding;

public class ManagePlaylistActivity_ViewBinding extends BaseMiniPlayerActivity_ViewBinding {

    public ManagePlaylistActivity target;

    /**
     * Kept so that unbind can detach the listener set on this view; backView serves the same
     * purpose.
     */
    public View tvRemoveView;

    public View backView;

    public ManagePlaylistActivity_ViewBinding(ManagePlaylistActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mRvPlaylist = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRvPlaylist'", RecyclerView.class);
        View view;
        // findRequiredView throws if the id is absent from the layout, and the message names the
        // field and method that needed the view.
        view = Utils.findRequiredView(source, R.id.tv_remove, "field 'mTvRemove' and method 'deletePlaylists'");
        target.mTvRemove = Utils.castView(view, R.id.tv_remove, "field 'mTvRemove'", TextView.class);
        tvRemoveView = view;
        // The debouncing listener ignores rapid repeat taps, so one burst of clicks opens one
        // confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deletePlaylists();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
    }

    @Override
    public void unbind() {
        ManagePlaylistActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTvTitle = null;
        target.mRvPlaylist = null;
        target.mTvRemove = null;

        // The anonymous listeners capture target, so detaching them keeps the views from holding
        // on to the activity.
        tvRemoveView.setOnClickListener(null);
        tvRemoveView = null;
        backView.setOnClickListener(null);
        backView = null;

        super.unbind();
    }
}
