/*
 * Shows the device's music folders as a list and, when one is tapped, swaps to that folder's song
 * list inside the same screen. Which level is showing depends only on whether mRvFolder or
 * mLayoutSong is visible, and back steps from songs to folders before leaving the screen. The song
 * list follows playback and metadata callbacks from the mini-player base class, and a
 * "DELETE_SONG_FILE" bus event refreshes both lists. A background folder scan starts on creation
 * only if no scan has been recorded, and it is cancelled when the screen finishes.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ActivityUtils;
import com.Folder;
import com.FolderUtils;
import com.LocalFolderScanTask;
import com.Song;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.adapter.RecyclerFolderAdapter;
import com.raldeza.music.player.mp3.music.adapter.RecyclerSongAdapter;
import com.raldeza.music.player.mp3.music.ui.base.BaseMiniPlayerActivity;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

public class LocalFolderActivity extends BaseMiniPlayerActivity {

    public TextView mTvTitle;
    public RecyclerView mRvFolder;
    public RecyclerFolderAdapter folderAdapter;
    public ViewGroup mLayoutSong;
    public ViewGroup mLayoutPlayAll;
    public TextView mTvSongCount;

    public RecyclerView mRvSong;
    public RecyclerSongAdapter songAdapter;
    /**
     * Last folder tapped in the list. It stays set after back returns to the folder list, so
     * multiPickSongs sends this folder's path.
     */
    public Folder selectedFolder;
    /**
     * Holds at most one scan task; cancelLoadTask cancels it and sets it to null.
     */
    public AsyncTask loadTask;

    @Override
    public int getLayoutId() {
        return R.layout.activity_local_folder;
    }

    @Override
    public void onBackPressed() {
        // Two levels: with songs showing, back restores the folder list and generic title; only
        // from the folder list does it go to the dispatcher.
        if (mLayoutSong.getVisibility() == View.VISIBLE) {
            mRvFolder.setVisibility(View.VISIBLE);
            mLayoutSong.setVisibility(View.GONE);
            mTvTitle.setText(R.string.folder);
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ActivityUtils.setTransparentStatusBar(this);
        // Binds against the decor view, so views are looked up across the whole window.
        ButterKnife.bind(this, getWindow().getDecorView());

        mRvFolder.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        folderAdapter = new RecyclerFolderAdapter(FolderUtils.getFolders(this));
        folderAdapter.bindToRecyclerView(mRvFolder);
        folderAdapter.setOnItemClickListener((adapter, view, position) -> {
            Folder folder = folderAdapter.getItem(position);
            if (folder != null) {
                selectedFolder = folder;
                mTvTitle.setText(folder.name);
                mRvFolder.setVisibility(View.GONE);
                mLayoutSong.setVisibility(View.VISIBLE);

                // songAdapter is assigned later in onCreate, before any tap can arrive, so it is
                // non-null here.
                songAdapter.setNewData(folder.songs);
            }
        });

        mRvSong.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Starts with no data, so the empty-songs layout shows until a folder is opened.
        songAdapter = new RecyclerSongAdapter(R.layout.recycler_item_song_in_album, null);
        songAdapter.bindToRecyclerView(mRvSong);
        songAdapter.setEmptyView(R.layout.layout_empty_songs, mRvSong);
        // For example, 12 songs gives "(12)" and shows the play-all row, while 0 gives "(0)" and
        // hides it; Locale.US keeps the digits ASCII.
        songAdapter.setChangeListener((itemCount, empty) -> {
            mTvSongCount.setText(String.format(Locale.US, "(%d)", itemCount));
            mLayoutPlayAll.setVisibility(empty ? View.GONE : View.VISIBLE);
        });

        // observe delete-song-file event
        LiveEventBus.get("DELETE_SONG_FILE", List.class)
                .observe(this, songs -> {
                    if (folderAdapter != null) {
                        // The folder list is reloaded as a whole, while the open song list only
                        // drops the posted songs, so the current folder stays open.
                        folderAdapter.setNewData(FolderUtils.getFolders(this));
                    }
                    if (songAdapter != null) {
                        songAdapter.removeSongs(songs);
                    }
                });

        if (!LocalFolderScannerActivity.hasScanned()) {
            // Cancels any earlier task before replacing the reference, so only one scan is held.
            cancelLoadTask();
            loadTask = new LocalFolderScanTask(this).executeOnExecutor(Executors.newCachedThreadPool());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelLoadTask();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels at onStop when the activity is finishing, ahead of onDestroy; a second call does
        // nothing because the field is already null.
        if (isFinishing()) {
            cancelLoadTask();
        }
    }

    public final void cancelLoadTask() {
        if (loadTask != null && !loadTask.isCancelled()) {
            // true allows the running worker thread to be interrupted.
            loadTask.cancel(true);
        }
        loadTask = null;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);
        if (state != null) {
            // update state playing for each song item
            if (songAdapter != null) {
                // Only STATE_PLAYING counts as playing; paused, buffering and stopped states all
                // pass false.
                songAdapter.setPlaying(state.getState() == PlaybackStateCompat.STATE_PLAYING);
            }
        }
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        super.onMetadataChanged(metadata);
        if (metadata != null) {
            if (songAdapter != null) {
                // Redraws every song row so that each can reflect the new track.
                songAdapter.notifyDataSetChanged();
            }
        }
    }

    public void openScanner() {
        Intent intent = new Intent(this, LocalFolderScannerActivity.class);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checks only resultCode, so any request finishing with RESULT_OK resets to the folder
        // list and reloads it.
        if (resultCode == RESULT_OK) {
            mRvFolder.setVisibility(View.VISIBLE);
            mLayoutSong.setVisibility(View.GONE);
            folderAdapter.setNewData(FolderUtils.getFolders(this));
        }
    }

    public void playAllSongs() {
        if (songAdapter != null) {
            // Plays whatever the song adapter holds, which is the last folder opened, or nothing
            // if none was.
            Song.playAll(this, songAdapter.getData());
        }
    }

    public void multiPickSongs() {
        if (selectedFolder != null) {
            Intent intent = new Intent(this, ManageLocalFolderActivity.class);
            // Passes the folder path under "KEY_FOLDER_PATH"; nothing happens until a folder has
            // been tapped.
            intent.putExtra("KEY_FOLDER_PATH", selectedFolder.path);
            startActivity(intent);
        }
    }
}
