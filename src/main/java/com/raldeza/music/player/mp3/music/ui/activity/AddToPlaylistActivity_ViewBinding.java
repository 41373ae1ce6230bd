/*
 * Connects AddToPlaylistActivity to its layout. It finds the create-playlist text view and the
 * playlist RecyclerView and stores them in the activity's fields. It wires debounced clicks on the
 * create view to createPlaylist and on the back view to onBackPressed. unbind reverses this, and
 * the base binding handles the inherited views.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.ui.base.BaseMiniPlayerActivity_ViewBinding;

public class AddToPlaylistActivity_ViewBinding extends BaseMiniPlayerActivity_ViewBinding {
    public AddToPlaylistActivity target;

    public View viewCreatePlaylist;

    public View viewBack;

    public AddToPlaylistActivity_ViewBinding(final AddToPlaylistActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Each required-view lookup fails with the given description if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.tv_create_playlist, "field 'mTvCreatePlaylist' and method 'createPlaylist'");
        target.mTvCreatePlaylist = Utils.castView(view, R.id.tv_create_playlist, "field 'mTvCreatePlaylist'", TextView.class);
        viewCreatePlaylist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createPlaylist();
            }
        });
        target.mRvPlaylist = Utils.findRequiredViewAsType(source, R.id.rv_playlist, "field 'mRvPlaylist'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPressed'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });
    }

    /**
     * A second call throws, because target is cleared on the first. Listeners are removed before
     * the base class unbinds.
     */
    @Override
    public void unbind() {
        AddToPlaylistActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;


        target.mTvCreatePlaylist = null;
        target.mRvPlaylist = null;

        viewCreatePlaylist.setOnClickListener(null);
        viewCreatePlaylist = null;
        viewBack.setOnClickListener(null);
        viewBack = null;

        super.unbind();
    }
}
