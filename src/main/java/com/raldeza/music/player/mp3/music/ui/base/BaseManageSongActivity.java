/*
 * onCreate reads the subclass arguments, binds the views and then builds the adapter from
 * loadSongs, so loadSongs can rely on those arguments. A selection listener keeps the select-all
 * toggle, the delete label and the action buttons in step with the adapter's selection. Deletion
 * goes through a confirmation dialog, and the adapter drops the songs only from its confirm
 * callback. A finished drag writes the new order back to the stored playlist.
 */
package com.raldeza.music.player.mp3.music.ui.base;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ActivityUtils;
import com.DragHelper;
import com.Playlist;
import com.PlaylistManager;
import com.Song;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.adapter.RecyclerManageSongAdapter;
import com.raldeza.music.player.mp3.music.ui.activity.AddToPlaylistActivity;
import com.raldeza.music.player.mp3.music.ui.dialog.ConfirmDeleteSongDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Multi-select screen over the songs of {@link #loadSongs()}: select all, delete the files (or,
 * with a playlist set on the adapter, remove them from it), add them to a playlist, and drag a
 * playlist's songs into a new order.
 */
public abstract class BaseManageSongActivity extends BaseMiniPlayerActivity {

    public TextView mTvTitle;
    public RecyclerView mRecyclerView;
    public ToggleButton mBtnSelectAll;
    public TextView mTvDelete;
    public TextView mTvAddToPlaylist;
    public RecyclerManageSongAdapter adapter;

    /**
     * Runs before the views are bound, so it can only read saved state or the intent.
     */
    public abstract void loadArguments(Bundle savedInstanceState);

    public abstract List<Song> loadSongs();

    @Override
    public int getLayoutId() {
        return R.layout.activity_multi_pick_song;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ActivityUtils.setTransparentStatusBar(this);
        loadArguments(savedInstanceState);
        ButterKnife.bind(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
        // Subclasses may set the playlist after the base adapter, which changes the delete label.
        adapter.notifySelectionChanged();
        initObservers();
    }

    public void initAdapter() {
        adapter = new RecyclerManageSongAdapter(loadSongs());
        adapter.bindToRecyclerView(mRecyclerView);
        adapter.setSelectionListener((count, allSelected) -> {
            mBtnSelectAll.setChecked(allSelected);
            // The label switches to remove when a playlist is set. With 3 selected, the text
            // becomes the label followed by " (3)", and Locale.US keeps the digits ASCII.
            String label = getString(adapter.getCurrentPlaylist() != null ? R.string.remove : R.string.delete);
            mTvDelete.setText(count > 0 ? String.format(Locale.US, "%s (%d)", label, count) : label);
            // With nothing selected, both actions are disabled.
            mTvDelete.setEnabled(count > 0);
            mTvAddToPlaylist.setEnabled(count > 0);
        });
        DragHelper helper = new DragHelper(new ItemDragAndSwipeCallback(adapter));
        helper.attachToRecyclerView(mRecyclerView);
        // false makes a touch on the iv_sort_order handle start the drag, rather than a long
        // press.
        adapter.enableDragItem(helper, R.id.iv_sort_order, false);
        adapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // Saves after every drag end, even when the song lands where it started.
                saveSongOrder();
            }
        });
    }

    /**
     * Empty hook, called last in onCreate, for subclasses to add observers.
     */
    public void initObservers() {
    }

    /** Stores the playlist's songs in the order shown and tells its screens. */
    public void saveSongOrder() {
        Playlist playlist = adapter.getCurrentPlaylist();
        // Without a playlist, the new order exists only on screen and is not stored.
        if (playlist == null) {
            return;
        }
        List<Playlist> playlists = PlaylistManager.getPlaylists(this);
        // Finds the stored playlist by equals; if none matches, nothing is saved or posted.
        int index = playlists.indexOf(playlist);
        if (index != -1) {
            Playlist stored = playlists.get(index);
            // Copies the shown list, so later adapter edits do not change the saved playlist
            // object.
            stored.songs = new ArrayList<>(adapter.getData());
            PlaylistManager.savePlaylists(this, playlists);
            LiveEventBus.get("UPDATE_PLAYLIST_SONG_ORDER").post(stored);
        }
    }

    public void selectAll() {
        // The toggle has already flipped when this runs, so its new state decides between select
        // and clear.
        if (mBtnSelectAll.isChecked()) {
            adapter.selectAll();
        } else {
            adapter.clearSelection();
        }
    }

    public void deleteSongs() {
        // Copied now, so the confirm callback removes exactly the songs selected at this click.
        List<Song> selected = new ArrayList<>(adapter.getSelected());
        Playlist playlist = adapter.getCurrentPlaylist();
        if (playlist != null) {
            ConfirmDeleteSongDialog.showPlaylistDialog(this, playlist, selected, () -> adapter.deleteSelected(selected));
        } else {
            ConfirmDeleteSongDialog.showDialog(this, selected, () -> adapter.deleteSelected(selected));
        }
    }

    public void addToPlaylist() {
        // Passes only ids, one per selected song, to the playlist picker.
        List<String> ids = new ArrayList<>();
        for (Song song : adapter.getSelected()) {
            ids.add(song.id);
        }
        AddToPlaylistActivity.start(this, ids);
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        super.onMetadataChanged(metadata);
        // adapter is null until initAdapter runs.
        if (adapter != null) {
            adapter.refreshPlayingState();
        }
    }
}
