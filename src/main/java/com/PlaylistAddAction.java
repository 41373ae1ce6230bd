/*
 * Callback run after the playlist tab's ad gate closes: onAdReload opens PlaylistDetailActivity
 * for the stored playlist, passing its id as KEY_DATA_ID.
 */
package com;

import android.content.Intent;

import com.raldeza.music.player.mp3.music.ui.activity.PlaylistDetailActivity;
import com.raldeza.music.player.mp3.music.ui.fragment.PlaylistFragment;

/** Opens a playlist's detail screen (the favourite playlist's, from its row) after the ad gate. */
public class PlaylistAddAction extends PlaylistFragment.AdVolumeCallback {
    public final PlaylistFragment playlistFragment;
    public final Playlist playlist;

    public PlaylistAddAction(PlaylistFragment playlistFragment, Playlist playlist) {
        // AdVolumeCallback is an inner class of PlaylistFragment, so its super constructor must be
        // bound to an enclosing fragment instance.
        playlistFragment.super();
        this.playlistFragment = playlistFragment;
        this.playlist = playlist;
    }

    @Override
    public void onAdReload() {
        Intent intent = new Intent(playlistFragment.getActivity(), PlaylistDetailActivity.class);
        intent.putExtra("KEY_DATA_ID", playlist.id);
        playlistFragment.startActivity(intent);
    }
}
