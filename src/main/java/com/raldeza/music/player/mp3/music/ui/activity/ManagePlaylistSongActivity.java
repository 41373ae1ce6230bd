/*
 * Manages the songs of one playlist, identified by id. loadArguments restores the id and resolves
 * the playlist, falling back to Playlist.EMPTY_PLAYLIST. loadSongs and initAdapter read that
 * field, so loadArguments must run before them. initObservers listens for
 * TOGGLE_SONGS_IN_PLAYLIST; when the event's playlist equals the one shown, it re-fetches the
 * playlist and refreshes the adapter's songs and playlist.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.Playlist;
import com.Song;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.raldeza.music.player.mp3.music.ui.base.BaseManageSongActivity;
import com.PlaylistManager;

import java.util.List;

public class ManagePlaylistSongActivity extends BaseManageSongActivity {

    public String playlistId;
    public Playlist playlist;

    @Override
    public void loadArguments(Bundle savedInstanceState) {
        playlistId = savedInstanceState == null ? getIntent().getStringExtra("KEY_PLAYLIST_ID") : savedInstanceState.getString("KEY_PLAYLIST_ID");
        if (TextUtils.isEmpty(playlistId)) {
            playlistId = "";
        }
        // The fallback keeps playlist non-null, so loadSongs can read its songs without a check.
        playlist = PlaylistManager.findPlaylist(this, playlistId);
        if (playlist == null) {
            playlist = Playlist.EMPTY_PLAYLIST;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("KEY_PLAYLIST_ID", playlistId);
    }

    @Override
    public List<Song> loadSongs() {
        return playlist.songs;
    }

    @Override
    public void initObservers() {
        super.initObservers();
        LiveEventBus.get("TOGGLE_SONGS_IN_PLAYLIST", Pair.class)
                .observe(this, event -> {
                    if (adapter != null) {
                        // event.first carries the playlist that changed. Events about other
                        // playlists are ignored.
                        Playlist targetPlaylist = (Playlist) event.first;
                        if (playlist.equals(targetPlaylist)) {
                            // target playlist has been updated
                            playlist = PlaylistManager.findPlaylist(this, playlistId);
                            if (playlist == null) {
                                playlist = Playlist.EMPTY_PLAYLIST;
                            }
                            adapter.setNewData(loadSongs());
                            // Both calls use the re-fetched playlist, so the adapter's data and
                            // its playlist stay consistent.
                            adapter.setPlaylist(playlist);
                        }
                    }
                });
    }

    @Override
    public void initAdapter() {
        super.initAdapter();
        // adapter is used right after super.initAdapter, so it must already be set by then.
        adapter.setPlaylist(playlist);
    }

}
