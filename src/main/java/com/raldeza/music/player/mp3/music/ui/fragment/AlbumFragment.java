/*
 * Shows the device's albums in a grid whose column count follows the screen width.
 * onActivityCreated sets up the grid, adapter and spacing, then starts loader 4. That loader's
 * AlbumLoader reads albums through FolderUtils, and onLoadFinished swaps the result into the
 * adapter. A song-deletion event restarts the same loader so the grid is rebuilt from fresh data,
 * and media-session callbacks rebind the rows or toggle the adapter's playing animation.
 */
package com.raldeza.music.player.mp3.music.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Album;
import com.AppUtils;
import com.BaseDataLoader;
import com.BaseFragment;
import com.FolderUtils;
import androidx.loader.content.Loader;
import androidx.loader.app.LoaderManager;
import com.SpaceItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.adapter.RecyclerAlbumAdapter;

import java.util.List;

public class AlbumFragment extends BaseFragment implements LoaderManager.LoaderCallbacks<List<Album>> {

    public RecyclerView mRvAlbum;
    public RecyclerAlbumAdapter albumAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // One column per 150 dp of screen width, never fewer than two; the division is integer, so
        // a 360 dp screen gives 2 columns and a 600 dp screen gives 4.
        int spanCount = Math.max(AppUtils.pxToDp(getContext(),AppUtils.getScreenWidth(getContext())) / 150,2);

        mRvAlbum.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        albumAdapter = new RecyclerAlbumAdapter(R.layout.recycler_item_album_main, null);
        albumAdapter.bindToRecyclerView(mRvAlbum);

        // Gaps are given in dp and converted to pixels so they scale with screen density.
        int top = AppUtils.dpToPx(getActivity(), 22f);
        int bottom = AppUtils.dpToPx(getActivity(), 27f);
        int height = AppUtils.dpToPx(getActivity(), 18f);
        SpaceItemDecoration albumDecoration = new SpaceItemDecoration(spanCount, 1,top, bottom,top, height, true);
        mRvAlbum.addItemDecoration(albumDecoration);

        // Song files delete callback
        LiveEventBus.get("DELETE_SONG_FILE",List.class).observe(this, o -> LoaderManager.getInstance(this).restartLoader(4,null,this));
        // initLoader reuses a loader already registered under id 4, such as one kept across a
        // configuration change, and calls onCreateLoader only when none exists; the delete
        // observer uses restartLoader instead to force a fresh load.
        LoaderManager.getInstance(this).initLoader(4,null,this);
    }

    @Override
    public Loader<List<Album>> onCreateLoader(int id, Bundle args) {
        return new AlbumLoader(getActivity());
    }

    @Override
    public void onLoadFinished(Loader<List<Album>> loader, List<Album> data) {
        // The loaded list replaces the adapter's whole data set.
        albumAdapter.setNewData(data);
    }

    /**
     * The adapter keeps showing its last list when the loader is reset.
     */
    @Override
    public void onLoaderReset(Loader<List<Album>> loader) {
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        // Metadata can arrive before onActivityCreated has created the adapter.
        if (metadata == null || albumAdapter == null) {
            return;
        }
        // The metadata is not handed to the adapter; every row is simply rebound.
        albumAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        if (state == null || albumAdapter == null) {
            return;
        }
        // The flag is true only for STATE_PLAYING; paused, buffering and stopped states all turn
        // the animation off.
        albumAdapter.setAnimatePlayingTag(state.getState() == PlaybackStateCompat.STATE_PLAYING);
    }

    public static class AlbumLoader extends BaseDataLoader {

        public AlbumLoader(Context context) {
            super(context);
        }

        @Override
        public List<Album> loadInBackground() {
            return FolderUtils.getAlbums(mContext);
        }

    }

}
