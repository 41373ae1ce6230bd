/*
 * Shows one album. It loads the album by id, fills the header with its artwork, name, artist and
 * song count, and passes its songs to the song list. Multi-select opens ManageAlbumSongActivity
 * for the same album.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.content.Intent;
import android.view.View;

import com.Album;
import com.DataSource;
import com.FolderUtils;
import com.ImageLoadListener;
import com.ImageTarget;
import com.LoadException;
import androidx.loader.content.Loader;
import com.raldeza.music.player.mp3.music.ui.base.BaseDetailActivity;

import java.util.Locale;

public class AlbumDetailActivity extends BaseDetailActivity<Album> {

    @Override
    public void multiPick() {
        Intent intent = new Intent(this, ManageAlbumSongActivity.class);
        intent.putExtra("KEY_ALBUM_ID", albumId);
        startActivity(intent);
    }

    @Override
    public Album loadDetail(String id) {
        return FolderUtils.getAlbum(this, id);
    }

    @Override
    public void onLoadFinished(Loader<Album> loader, Album data) {
        // A null album leaves the screen as it is.
        if (data == null) {
            return;
        }
        // The thumbnail and its cover are hidden when the artwork fails to load and shown when it
        // loads.
        FolderUtils.with(this)
                .load(data.getArtwork())
                .listener(new ImageLoadListener() {
                    @Override
                    public boolean onLoadFailed(LoadException e, Object model, ImageTarget target, boolean isFirstResource) {
                        mIvThumb.setVisibility(View.INVISIBLE);
                        mIvThumbCover.setVisibility(View.INVISIBLE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
                        mIvThumb.setVisibility(View.VISIBLE);
                        mIvThumbCover.setVisibility(View.VISIBLE);
                        return false;
                    }
                })
                .into(mIvThumb);
        mTvToolbarTitle.setText(data.getName());
        mTvTitle.setText(data.getName());
        mTvSubTitle.setText(data.getArtist());
        // Prints the count in brackets, for example "(12)" for 12 songs. Locale.US keeps the
        // digits ASCII.
        mTvSongCount.setText(String.format(Locale.US, "(%d)", data.songs.size()));
        songAdapter.setNewData(data.songs);
    }
}
