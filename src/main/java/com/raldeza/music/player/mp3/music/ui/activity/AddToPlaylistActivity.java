/*
 * Lets the user pick a playlist, or create one, for a list of song ids passed in the intent.
 * onCreate resolves the ids to songs and closes at once when none resolve. Otherwise it shows the
 * saved playlists with a create-playlist header. Picking or creating a playlist calls
 * addSongsToPlaylist, which saves, posts an event, shows a toast and finishes. The ids survive
 * recreation through the saved state.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ActivityUtils;
import com.FolderUtils;
import com.Playlist;
import com.PlaylistManager;
import com.Song;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.adapter.RecyclerAddToPlaylistAdapter;
import com.raldeza.music.player.mp3.music.ui.base.BaseMiniPlayerActivity;
import com.raldeza.music.player.mp3.music.ui.dialog.UpdatePlaylistDialog;

import java.util.ArrayList;
import java.util.List;

public class AddToPlaylistActivity extends BaseMiniPlayerActivity {
    public TextView mTvCreatePlaylist;

    public RecyclerView mRvPlaylist;

    public RecyclerAddToPlaylistAdapter playlistAdapter;

    /**
     * Copies the ids into an ArrayList because the extra requires one. The slide-in animation
     * applies only when started from an Activity.
     */
    public static void start(Context context, List<String> songIds) {
        Intent intent = new Intent(context, AddToPlaylistActivity.class);
        intent.putStringArrayListExtra("KEY_SONG_IDS", new ArrayList<>(songIds));
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in_bottom, R.anim.no_anim);
        }
    }

    public List<Song> songs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_to_playlist;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ActivityUtils.setTransparentStatusBar(this);
        ButterKnife.bind(this, getWindow().getDecorView());


        // A fresh start reads the ids from the intent. A recreated instance reads the copy saved
        // in onSaveInstanceState.
        songIds = savedInstanceState == null ? getIntent().getStringArrayListExtra("KEY_SONG_IDS") : savedInstanceState.getStringArrayList("KEY_SONG_IDS");

        if (songIds != null) {
            for (String songId : songIds) {
                // Empty ids, and ids that resolve to Song.EMPTY, are skipped, so songs holds only
                // songs that were found.
                if (!TextUtils.isEmpty(songId)) {
                    Song song = FolderUtils.getSongById(this, songId);
                    if (!Song.EMPTY.equals(song)) {
                        songs.add(song);
                    }
                }
            }
        }
        // With nothing to add, the screen closes without building the list.
        if (songs.isEmpty()) {
            finish();
            return;
        }
        mRvPlaylist.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        playlistAdapter = new RecyclerAddToPlaylistAdapter(PlaylistManager.getPlaylists(this));
        playlistAdapter.bindToRecyclerView(mRvPlaylist);
        ((ViewGroup) mTvCreatePlaylist.getParent()).removeView(mTvCreatePlaylist);
        playlistAdapter.addHeaderView(mTvCreatePlaylist);

        playlistAdapter.setOnItemClickListener((adapter, view, position) -> {
            Playlist playlist = playlistAdapter.getItem(position);
            addSongsToPlaylist(playlist, songs);
        });
    }

    /**
     * Pairs a slide-out animation with the slide-in used by start.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_bottom);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Reloads the saved playlists and matches the chosen one by equality. removeAll removes songs
     * already in the playlist from the passed list itself, and the rest go to the front in their
     * order. For example, songs [A, B, C] added to [B, X] give [A, C, B, X], and the event carries
     * [A, C]. The toast and finish happen even when nothing was saved.
     */
    public final void addSongsToPlaylist(Playlist playlist, List<Song> songs) {
        if (playlist != null && songs != null) {
            List<Playlist> playlists = PlaylistManager.getPlaylists(this);
            int pos = playlists.indexOf(playlist);
            if (pos != -1) {
                Playlist thisPlaylist = playlists.get(pos);
                songs.removeAll(thisPlaylist.songs);
                thisPlaylist.songs.addAll(0, songs);
                PlaylistManager.saveList(this, "playlist", playlists);
            }
            LiveEventBus.get("TOGGLE_SONGS_IN_PLAYLIST")
                    .post(new Pair<>(playlist, songs));
        }
        Toast.makeText(this, R.string.toast_add_to_playlist_successfully, Toast.LENGTH_SHORT).show();
        finish();
    }

    public void createPlaylist() {
        // A null playlist opens the editor for a new one. Once it is saved, the list is reloaded
        // and scrolled to the top, and the songs are added to the new playlist.
        UpdatePlaylistDialog.showPlaylistEditor(this, null, playlist -> {
            playlistAdapter.setNewData(PlaylistManager.getPlaylists(this));
            mRvPlaylist.scrollToPosition(0);
            addSongsToPlaylist(playlist, songs);
        });
    }

    public ArrayList<String> songIds;


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the ids so that a recreated activity rebuilds the same songs.
        outState.putStringArrayList("KEY_SONG_IDS", songIds);
    }
}
