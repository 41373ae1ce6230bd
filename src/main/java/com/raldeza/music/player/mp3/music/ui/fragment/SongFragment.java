/*
 * Shows a list of songs fetched through FolderUtils in a tab, with a count label, a native ad as
 * the list header, and actions to play all, pick several songs or change the sort order. Views are
 * assigned by SongFragment_ViewBinding and must be bound before onActivityCreated uses them. Data
 * flows through a LoaderManager loader with id 2: SongLoader fetches the list, onLoadFinished
 * hands it to the adapter, and the sort handlers save a new order and restart that loader. A
 * LiveEventBus event removes deleted songs from the adapter, and the media callbacks refresh the
 * rows or the playing flag.
 */
package com.raldeza.music.player.mp3.music.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AdUnitIds;
import com.Analytics;
import com.BaseDataLoader;
import com.BaseFragment;
import com.FolderUtils;
import com.MusicPlayerHost;
import com.ScanCallback;
import com.Song;
import com.SpaceItemDecoration;
import com.AppUtils;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.NativeAdTemplateView;
import com.raldeza.music.player.mp3.music.adapter.RecyclerSongAdapter;
import com.raldeza.music.player.mp3.music.ui.activity.ManageNormalSongActivity;

import java.util.List;
import java.util.Locale;

public class SongFragment extends BaseFragment implements LoaderManager.LoaderCallbacks {

    // Loads the song list in the background.
    public static class SongLoader extends BaseDataLoader {

        public SongLoader(Context context) {
            super(context);
        }

        /**
         * The LoaderManager passes this result to onLoadFinished as an untyped Object.
         */
        @Override
        public Object loadInBackground() {
            return FolderUtils.getSongs(this.mContext);
        }
    }

    public TextView mTvSongCount;
    public RecyclerView mRvSong;

    public NativeAdTemplateView mNativeAdTemplateView;

    /**
     * The adapter is created in onActivityCreated and is null before then, which is why the
     * callbacks check it.
     */
    public RecyclerSongAdapter songAdapter;
    /**
     * The dialog is built lazily by the binding's sort click listener and reused afterwards; the
     * select*Sort handlers assume it already exists.
     */
    public Dialog sortDialog;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_song;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.mRvSong.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter starts with no data; the list arrives later through onLoadFinished.
        this.songAdapter = new RecyclerSongAdapter(R.layout.recycler_item_song_main, null);
        this.songAdapter.bindToRecyclerView(this.mRvSong);

        ((ViewGroup) mNativeAdTemplateView.getParent()).removeView(mNativeAdTemplateView);
        // An Android view can have only one parent, so the ad view declared in the layout is
        // detached from it before it becomes the adapter header.
        this.songAdapter.setHeaderView(mNativeAdTemplateView);

        int divider = AppUtils.dpToPx(getActivity(), 8.0F);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(1, 1, 0, divider, 0, 0, true);
        this.mRvSong.addItemDecoration(itemDecoration);
        FolderUtils.loadNativeAds(AdUnitIds.songs, 1, new ScanCallback(this));

        // The observer is tied to the fragment's lifecycle, and the payload is cast to a song list
        // without any check.
        LiveEventBus.get("DELETE_SONG_FILE", List.class).observe(this, (deleted) -> {
            if (this.songAdapter != null) {
                this.songAdapter.removeSongs((List<Song>) deleted);
            }
        });
        // Uses the same id 2 as the sort handlers, which call restartLoader with it to restart this loader.
        LoaderManager.getInstance(this).initLoader(2, null, this);
    }


    @Override
    public Loader<List<Song>> onCreateLoader(int id, Bundle args) {
        return new SongFragment.SongLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        List<Song> songs = (List<Song>) data;
        // The Locale.US format keeps the digits ASCII whatever the device language; e.g. 42 songs
        // show as (42).
        this.mTvSongCount.setText(String.format(Locale.US, "(%d)", songs.size()));
        this.songAdapter.setNewData(songs);
    }

    /**
     * Nothing is released here, so the adapter keeps showing the last list after a reset.
     */
    @Override
    public void onLoaderReset(Loader loader) {

    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        // Any metadata change redraws every row rather than a single item.
        if (metadata != null && this.songAdapter != null) {
            this.songAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        if (state != null && this.songAdapter != null) {
            // Only STATE_PLAYING counts as playing; paused, buffering and stopped states all pass
            // false.
            this.songAdapter.setPlaying(state.getState() == PlaybackStateCompat.STATE_PLAYING);
        }
    }

    public void playAll() {
        FragmentActivity host = getActivity();
        // Playing needs a host activity that implements MusicPlayerHost; otherwise nothing plays,
        // but the analytics event is still logged.
        if (host instanceof MusicPlayerHost && this.songAdapter != null) {
            Song.playAll((MusicPlayerHost) host, this.songAdapter.getData());
        }
        Analytics.logEvent(this.getContext(), "songs_tab", "play_all");
    }

    public void multiPick() {
        this.startActivity(new Intent(this.getActivity(), ManageNormalSongActivity.class), null);
        Analytics.logEvent(this.getContext(), "songs_tab", "multi_choose");
    }

    /**
     * The three sort handlers differ only in which row is selected and which order string is
     * saved. The strings must match those compared when SongFragment_ViewBinding builds the
     * dialog, or no row will appear selected when it opens.
     */
    public void selectAddedTimeSort(ViewGroup addedTime, ViewGroup songName, ViewGroup artistName, View view) {
        addedTime.setSelected(true);
        songName.setSelected(false);
        artistName.setSelected(false);
        sortDialog.dismiss();
        FolderUtils.setSongSortOrder(getActivity(), "date_added DESC");
        // restartLoader discards the current loader with id 2 and starts a new SongLoader, so the
        // list is fetched again after the order is saved.
        LoaderManager.getInstance(this).restartLoader(2, null, this);
        Analytics.logEvent(getContext(), "songs_tab", "sort_added_time");
    }

    public void selectSongNameSort(ViewGroup addedTime, ViewGroup songName, ViewGroup artistName, View view) {
        addedTime.setSelected(false);
        songName.setSelected(true);
        artistName.setSelected(false);
        sortDialog.dismiss();
        FolderUtils.setSongSortOrder(getActivity(), "title COLLATE NOCASE ASC");
        LoaderManager.getInstance(this).restartLoader(2, null, this);
        Analytics.logEvent(getContext(), "songs_tab", "sort_song_name");
    }

    public void selectArtistNameSort(ViewGroup addedTime, ViewGroup songName, ViewGroup artistName, View view) {
        addedTime.setSelected(false);
        songName.setSelected(false);
        artistName.setSelected(true);
        sortDialog.dismiss();
        FolderUtils.setSongSortOrder(getActivity(), "artist COLLATE NOCASE ASC");
        LoaderManager.getInstance(this).restartLoader(2, null, this);
        Analytics.logEvent(getContext(), "songs_tab", "sort_artist_name");
    }

    @Override
    public void onDestroyView() {
        // The null check covers an ad view that was never bound.
        if (this.mNativeAdTemplateView != null) {
            this.mNativeAdTemplateView.destroy();
        }
        super.onDestroyView();
    }
}
