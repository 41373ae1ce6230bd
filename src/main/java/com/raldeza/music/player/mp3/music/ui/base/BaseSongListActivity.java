/*
 * Base activity that shows a list of songs. onCreate binds the views, sets up a vertical
 * RecyclerView with a RecyclerSongAdapter, and starts loader 5. That loader's SongListLoader calls
 * the subclass's loadSongs(), and onLoadFinished hands the result to the adapter and writes the
 * count text. After that, the adapter's change listener keeps the count and the play-all row in
 * step with the adapter's size. The DELETE_SONG_FILE event removes deleted songs from the adapter.
 * Media session callbacks redraw rows when the track changes and pass the playing flag to the
 * adapter.
 */
package com.raldeza.music.player.mp3.music.ui.base;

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
import com.BaseDataLoader;
import com.Song;
import androidx.loader.app.LoaderManager;
import com.jeremyliao.liveeventbus.LiveEventBus;
import androidx.loader.content.Loader;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.adapter.RecyclerSongAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Base screen that lists the songs returned by loadSongs() in songAdapter. Subclasses supply the
 * songs and the multi-pick action.
 */
public abstract class BaseSongListActivity extends BaseMiniPlayerActivity
        implements LoaderManager.LoaderCallbacks<List<Song>> {

    /**
     * These view fields are filled by the view binding inside onCreate and are null before that
     * call.
     */
    public ViewGroup mLayoutPlayAll;
    public TextView mTvSongCount;
    public RecyclerView mRvSong;
    public RecyclerSongAdapter songAdapter;

    /**
     * The view binding calls this for the back icon.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // transparent window background
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ActivityUtils.setTransparentStatusBar(this);

        // Binding has to come before the adapter setup below, because that setup uses mRvSong,
        // mTvSongCount and mLayoutPlayAll.
        ButterKnife.bind(this, getWindow().getDecorView());

        mRvSong.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        // The adapter starts without data; onLoadFinished fills it.
        songAdapter = new RecyclerSongAdapter(R.layout.recycler_item_song_in_album,
                null);
        songAdapter.bindToRecyclerView(mRvSong);
        songAdapter.setEmptyView(R.layout.layout_empty_songs, mRvSong);
        // For example, a size of 12 writes "(12)" and shows the play-all row, while a size of 0
        // writes "(0)" and hides it.
        songAdapter.setChangeListener((size, isEmpty) -> {
            mTvSongCount.setText(String.format(Locale.US, "(%d)", size));
            mLayoutPlayAll.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        });

        // The event carries the list of songs whose files ConfirmDeleteSongDialog removed.
        // Observing with this activity as lifecycle owner stops delivery once the activity is
        // destroyed.
        LiveEventBus.get("DELETE_SONG_FILE", List.class)
                .observe(this, data -> {
                    if (songAdapter != null) {
                        songAdapter.removeSongs(data);
                    }
                });

        // initLoader reuses an existing loader with id 5 if there is one, for example after a
        // configuration change, instead of creating a new one.
        LoaderManager.getInstance(this).initLoader(5, null, this);
    }

    @Override
    public Loader<List<Song>> onCreateLoader(int id, Bundle args) {
        return new SongListLoader(this);
    }

    @Override
    public void onLoadFinished(Loader<List<Song>> loader, List<Song> data) {
        // data.size() is read before the adapter gets the list, so a null list from loadSongs()
        // would throw here.
        mTvSongCount.setText(String.format(Locale.US, "(%d)", data.size()));
        songAdapter.setNewData(data);
    }

    /**
     * The adapter holds the only copy of the data, so there is nothing to release here.
     */
    @Override
    public void onLoaderReset(Loader<List<Song>> loader) { }

    /**
     * Called by SongListLoader.loadInBackground(); its result becomes the data passed to
     * onLoadFinished.
     */
    public abstract List<Song> loadSongs();

    /**
     * Holds the activity weakly so a pending load does not keep a finished activity alive. If the
     * activity is gone, loadInBackground() returns an empty list.
     */
    public static class SongListLoader extends BaseDataLoader {

        public final WeakReference<BaseSongListActivity> activityRef;

        public SongListLoader(BaseSongListActivity activity) {
            super(activity);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public Object loadInBackground() {
            BaseSongListActivity activity = activityRef.get();
            return activity != null
                    ? activity.loadSongs()
                    : new ArrayList<>();
        }
    }

    /**
     * Bound to tv_title by BaseSongListActivity_ViewBinding.
     */
    public TextView mTvTitle;

    public void setToolbarTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setToolbarTitle(int resId) {
        mTvTitle.setText(resId);
    }

    public abstract void multiPick();

    /**
     * A non-null metadata change redraws every row so the current track can be shown; null
     * metadata is ignored.
     */
    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        super.onMetadataChanged(metadata);
        if (metadata != null && songAdapter != null) {
            songAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);
        if (state != null && songAdapter != null) {
            // Only STATE_PLAYING gives true; paused, stopped, buffering and other states give
            // false.
            songAdapter.setPlaying(state.getState() == PlaybackStateCompat.STATE_PLAYING);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_song_list;
    }

    public void playAll() {
        if (songAdapter != null) {
            // Uses the adapter's current list, which already reflects any removals from
            // DELETE_SONG_FILE.
            Song.playAll(this, songAdapter.getData());
        }
    }
}
