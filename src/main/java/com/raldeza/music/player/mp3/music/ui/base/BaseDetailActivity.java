/*
 * In onCreate the screen reads a detail id, binds its views, prepares an empty song list and
 * starts loader 6, in that order. The loader calls the subclass's loadDetail in the background
 * with the id it captured when it was created. The subclass then fills the views and adapter when
 * the result arrives. Song deletions and playback callbacks keep the list in step with the player.
 */
package com.raldeza.music.player.mp3.music.ui.base;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ActivityUtils;
import com.BaseDataLoader;
import com.Song;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.RoundImageView;
import com.raldeza.music.player.mp3.music.adapter.RecyclerSongAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Detail screen of an album or playlist, named by the {@code KEY_DATA_ID} extra: loader 6 loads it
 * with {@link #loadDetail} and the subclass shows it in {@code onLoadFinished}; its songs are
 * listed in {@link #songAdapter}.
 */
public abstract class BaseDetailActivity<T> extends BaseMiniPlayerActivity
        implements LoaderManager.LoaderCallbacks<T> {

    public RoundImageView mIvThumb;
    public View mIvThumbCover;
    public ImageView mIvThumbBg;
    public TextView mTvToolbarTitle;
    public TextView mTvTitle;
    public TextView mTvSubTitle;
    public TextView mTvSongCount;
    public RecyclerView mRvSong;
    public RecyclerSongAdapter songAdapter;
    /**
     * Null when neither the saved state nor the launching intent carries KEY_DATA_ID.
     */
    public String detailId;
    /** The same id as {@link #detailId}, under the name the album screen reads. */
    public String albumId;

    public abstract T loadDetail(String id);

    public abstract void multiPick();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ActivityUtils.setTransparentStatusBar(this);
        // Saved state wins over the intent, so the id survives recreation under the same key that
        // onSaveInstanceState writes.
        detailId = savedInstanceState == null ? getIntent().getStringExtra("KEY_DATA_ID")
                : savedInstanceState.getString("KEY_DATA_ID");
        albumId = detailId;
        // Must run before the RecyclerView is used, because the binding fills mRvSong and the
        // other view fields.
        ButterKnife.bind(this);

        mRvSong.setLayoutManager(new LinearLayoutManager(this));
        // Null data starts the list empty until the loaded detail fills it.
        songAdapter = new RecyclerSongAdapter(R.layout.recycler_item_song_in_album, null);
        songAdapter.bindToRecyclerView(mRvSong);
        songAdapter.setEmptyView(R.layout.layout_empty_songs, mRvSong);
        observeEvents();
        // On recreation, initLoader reuses the existing loader and its result instead of calling
        // onCreateLoader again.
        LoaderManager.getInstance(this).initLoader(6, null, this);
    }

    /** Deleted song files leave the list at once. */
    public void observeEvents() {
        // Observed with this activity as lifecycle owner, so the list stops reacting once the
        // activity is destroyed.
        LiveEventBus.get("DELETE_SONG_FILE", List.class).observe(this, data -> songAdapter.removeSongs(data));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("KEY_DATA_ID", detailId);
    }

    @Override
    public Loader<T> onCreateLoader(int id, Bundle args) {
        // The loader id is ignored, since onCreate starts only loader 6.
        return new DetailLoader<>(this);
    }

    @Override
    public void onLoaderReset(Loader<T> loader) {
    }

    public void playAll() {
        Song.playAll(this, songAdapter.getData());
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        super.onMetadataChanged(metadata);
        // songAdapter is null until onCreate creates it, so callbacks that arrive before then
        // change nothing.
        if (metadata != null && songAdapter != null) {
            songAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);
        if (state != null && songAdapter != null) {
            // Paused, buffering and every other state count as not playing.
            songAdapter.setPlaying(state.getState() == PlaybackStateCompat.STATE_PLAYING);
        }
    }

    /** Holds the screen weakly; a finished screen loads nothing. */
    public static class DetailLoader<T> extends BaseDataLoader<T> {
        /**
         * Weak, so a load that is still running does not keep a closed screen in memory.
         */
        public final WeakReference<BaseDetailActivity<T>> activityRef;
        public final String id;

        public DetailLoader(BaseDetailActivity<T> activity) {
            super(activity);
            activityRef = new WeakReference<>(activity);
            // The id is copied at creation; later changes to detailId do not reach this loader.
            id = activity.detailId;
        }

        @Override
        public T loadInBackground() {
            BaseDetailActivity<T> activity = activityRef.get();
            return activity == null ? null : activity.loadDetail(id);
        }
    }
}
