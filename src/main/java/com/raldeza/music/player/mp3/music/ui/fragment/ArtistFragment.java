/*
 * Shows the device's artists as a single-column list. onActivityCreated sets up the list, adapter
 * and spacing, then starts loader 3. That loader's ArtistLoader reads artists through FolderUtils,
 * and onLoadFinished replaces the adapter's data. A song-deletion event restarts the loader so the
 * list reflects the remaining files, and media-session callbacks rebind rows or switch the
 * adapter's playing animation.
 */
package com.raldeza.music.player.mp3.music.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.AppUtils;
import com.Artist;
import com.BaseDataLoader;
import com.BaseFragment;
import com.FolderUtils;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;
import com.SpaceItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.adapter.RecyclerArtistAdapter;

import java.util.List;

public class ArtistFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<List<Artist>> {

    public RecyclerView mRvArtist;

    public RecyclerArtistAdapter artistAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_artist;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mRvArtist.setLayoutManager(new LinearLayoutManager(getActivity()));
        artistAdapter = new RecyclerArtistAdapter(R.layout.recycler_item_artist_main, null);
        artistAdapter.bindToRecyclerView(mRvArtist);

        int top =  AppUtils.dpToPx(getActivity(),12);
        int height =  AppUtils.dpToPx(getActivity(),1);
        // One column, with the 12 dp and 1 dp values converted to pixels for the current density.
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(1,1,0,top,0,height,true);
        mRvArtist.addItemDecoration(itemDecoration);

        // Song files delete callback
        LiveEventBus.get("DELETE_SONG_FILE",List.class).observe(this, o -> LoaderManager.getInstance(this).restartLoader(3,null,this));
        // initLoader reuses a loader already registered under id 3 and calls onCreateLoader only
        // when none exists; the delete observer forces a new load with restartLoader.
        LoaderManager.getInstance(this).initLoader(3,null,this);
    }

    @Override
    public Loader<List<Artist>> onCreateLoader(int id, Bundle args) {
        return new ArtistLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<List<Artist>> loader, List<Artist> data) {
        // The loaded list replaces the adapter's whole data set.
        artistAdapter.setNewData(data);
    }

    /**
     * The adapter keeps its last list when the loader is reset.
     */
    @Override
    public void onLoaderReset(Loader<List<Artist>> loader) {
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        // The adapter is created in onActivityCreated, so a callback that arrives earlier is
        // ignored.
        if (metadata == null || artistAdapter == null) {
            return;
        }
        artistAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        if (state == null || artistAdapter == null) {
            return;
        }
        // Only STATE_PLAYING enables the animation; every other state disables it.
        artistAdapter.setAnimatePlayingTag(state.getState() == PlaybackStateCompat.STATE_PLAYING);
    }

    public static class ArtistLoader extends BaseDataLoader {

        public ArtistLoader(Context context) {
            super(context);
        }

        @Override
        public List<Artist> loadInBackground() {
            return FolderUtils.getArtists(mContext);
        }

    }

}
