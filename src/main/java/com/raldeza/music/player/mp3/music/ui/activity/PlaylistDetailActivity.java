/*
 * Shows one playlist's detail screen on top of BaseDetailActivity. loadDetail fetches the playlist
 * for the given id. onLoadFinished fills the header artwork, titles, song count and song adapter.
 * observeEvents restarts loader 6 whenever a bus event names this playlist, which runs loadDetail
 * and onLoadFinished again. multiPick opens the song-management screen for the same playlist id.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import com.FolderUtils;
import com.Playlist;
import com.ImageLoadListener;
import androidx.loader.app.LoaderManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import androidx.loader.content.Loader;
import com.LoadException;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.RoundImageView;
import com.raldeza.music.player.mp3.music.ui.base.BaseDetailActivity;
import com.DataSource;
import com.ImageTarget;
import com.PlaylistManager;

import java.util.Locale;

public class PlaylistDetailActivity extends BaseDetailActivity<Playlist> {

    @Override
    public Playlist loadDetail(String playlistId) {
        return PlaylistManager.findPlaylist(this, playlistId);
    }

    @Override
    public void onLoadFinished(Loader<Playlist> loader, Playlist playlist) {
        // A null result, such as no playlist matching the id, leaves the screen as it was.
        if (playlist == null) {
            return;
        }

        // The favorite playlist gets a fixed large icon as background, with the thumbnail and its
        // cover overlay hidden. Other playlists get the default album background and try the first
        // song's artwork.
        if (Playlist.isFavorite(this, playlist)) {
            mIvThumbBg.setImageResource(R.drawable.ic_large_playlist_favorite);
            mIvThumb.setVisibility(View.INVISIBLE);
            mIvThumbCover.setVisibility(View.INVISIBLE);
        } else {
            mIvThumbBg.setImageResource(R.drawable.ic_large_album_default);
            if (!playlist.songs.isEmpty()) {
                // The artwork load finishes later, so visibility is set in the callbacks: the
                // thumb and cover are shown on success and hidden on failure, leaving the default
                // background visible.
                FolderUtils.with(this).load(playlist.songs.get(0)).listener(new ImageLoadListener() {
                    @Override
                    public boolean onLoadFailed(LoadException e, Object model, ImageTarget target, boolean isFirstResource) {
                        getThumbForHide(PlaylistDetailActivity.this).setVisibility(View.INVISIBLE);
                        mIvThumbCover.setVisibility(View.INVISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
                        getThumbForShow(PlaylistDetailActivity.this).setVisibility(View.VISIBLE);
                        mIvThumbCover.setVisibility(View.VISIBLE);
                        return false;
                    }
                }).into(mIvThumb);

            } else {
                // An empty playlist has no song to take artwork from, so only the background stays
                // visible.
                mIvThumb.setVisibility(View.INVISIBLE);
                mIvThumbCover.setVisibility(View.INVISIBLE);
            }
        }

        mTvToolbarTitle.setText(playlist.name);
        mTvTitle.setText(playlist.name);
        mTvSubTitle.setText("");
        // Locale.US keeps the digits in ASCII form; a playlist with 12 songs shows "(12)".
        mTvSongCount.setText(String.format(Locale.US, "(%d)", playlist.songs.size()));

        songAdapter.setNewData(playlist.songs);
        songAdapter.setPlaylist(playlist);
    }

    @Override
    public void multiPick() {
        Intent intent = new Intent(PlaylistDetailActivity.this, ManagePlaylistSongActivity.class);
        intent.putExtra("KEY_PLAYLIST_ID", detailId);
        startActivity(intent);
    }

    @Override
    public void observeEvents() {
        super.observeEvents();

        // Both handlers compare the event's playlist id with detailId, so changes to other
        // playlists are ignored. restartLoader discards the previous result and reloads this one.
        LiveEventBus.get("TOGGLE_SONGS_IN_PLAYLIST", Pair.class).observe(this, pair -> {
            // The event carries a Pair whose first element must be a Playlist; anything else
            // throws ClassCastException here.
            Playlist playlist = (Playlist) pair.first;
            if (TextUtils.equals(detailId, playlist.id)) {
                LoaderManager.getInstance(PlaylistDetailActivity.this).restartLoader(6, null, PlaylistDetailActivity.this);
            }
        });

        LiveEventBus.get("UPDATE_PLAYLIST_SONG_ORDER", Playlist.class).observe(this, playlist -> {
            if (TextUtils.equals(detailId, playlist.id)) {
                LoaderManager.getInstance(PlaylistDetailActivity.this).restartLoader(6, null, PlaylistDetailActivity.this);
            }
        });
    }


    /**
     * getThumbForShow and getThumbForHide both return the same mIvThumb view.
     */
    public static RoundImageView getThumbForShow(PlaylistDetailActivity activity) {
        return activity.mIvThumb;
    }

    public static RoundImageView getThumbForHide(PlaylistDetailActivity activity) {
        return activity.mIvThumb;
    }
}
