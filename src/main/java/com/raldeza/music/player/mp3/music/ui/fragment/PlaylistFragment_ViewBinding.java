/*
 * Binds the playlist tab's layout to PlaylistFragment. It fills the header and list fields, then
 * gives five clickable views debouncing listeners that call fragment actions. The create-playlist
 * icon opens the editor dialog directly, which reports back through onPlaylistAdded. unbind clears
 * the fields and every listener, and may run only once.
 */
package com.raldeza.music.player.mp3.music.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.ui.dialog.UpdatePlaylistDialog;

public class PlaylistFragment_ViewBinding implements Unbinder {

    public PlaylistFragment target;
    /**
     * These view fields are kept only so unbind can remove their listeners.
     */
    public View layoutLastAdded;
    public View layoutRecentlyPlayed;
    public View layoutMostPlayed;
    public View ivMultiPick;
    public View ivCreatePlaylist;

    public PlaylistFragment_ViewBinding(PlaylistFragment target, View source) {
        this.target = target;

        // The header must be bound before onActivityCreated moves it into the adapter.
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", LinearLayout.class);
        target.mRvPlaylist = Utils.findRequiredViewAsType(source, R.id.rv_playlist, "field 'mRvPlaylist'", RecyclerView.class);

        View view;
        // findRequiredView throws when the id is absent; the quoted text only labels that error.
        view = Utils.findRequiredView(source, R.id.layout_last_added, "method 'openLastAdded'");
        layoutLastAdded = view;
        // Butterknife's debouncing listener drops a second click that arrives before the first has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openLastAdded();
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_recently_played, "method 'openRecentlyPlayed'");
        layoutRecentlyPlayed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openRecentlyPlayed();
            }
        });

        view = Utils.findRequiredView(source, R.id.layout_most_played, "method 'openMostPlayed'");
        layoutMostPlayed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.openMostPlayed();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_multi_pick, "method 'multiPick'");
        ivMultiPick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.multiPick();
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_create_playlist, "method 'createPlaylist'");
        ivCreatePlaylist = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view1) {
                PlaylistFragment fragment = target;
                // The dialog's result goes to the fragment's onPlaylistAdded method reference.
                UpdatePlaylistDialog.showPlaylistEditor(fragment.getActivity(), fragment::onPlaylistAdded);
            }
        });
    }

    @Override
    public void unbind() {
        PlaylistFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes a second unbind throw instead of clearing twice.
        this.target = null;

        target.mLayoutHeader = null;
        target.mRvPlaylist = null;

        // The anonymous listeners hold the fragment, so removing them stops the views from keeping
        // it reachable after unbinding.
        layoutLastAdded.setOnClickListener(null);
        layoutLastAdded = null;
        layoutRecentlyPlayed.setOnClickListener(null);
        layoutRecentlyPlayed = null;
        layoutMostPlayed.setOnClickListener(null);
        layoutMostPlayed = null;
        ivMultiPick.setOnClickListener(null);
        ivMultiPick = null;
        ivCreatePlaylist.setOnClickListener(null);
        ivCreatePlaylist = null;
    }
}
