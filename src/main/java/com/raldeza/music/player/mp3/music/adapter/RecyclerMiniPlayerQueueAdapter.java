/*
 * Shows the mini player's queue from media metadata, turning each entry into a song so its
 * thumbnail can be loaded and it can be compared with the player's current song. The thumbnail
 * spins only for the current song, and only while the playing flag is set. setPlaying rebinds
 * every row so the spin follows playback.
 */
package com.raldeza.music.player.mp3.music.adapter;

import android.support.v4.media.MediaMetadataCompat;

import com.FolderUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.Song;
import com.AppPlayer;
import com.ThumbnailRequest;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.RotateImageView;

public class RecyclerMiniPlayerQueueAdapter extends BaseQuickAdapter<MediaMetadataCompat, BaseViewHolder> {
    public boolean playing;

    public RecyclerMiniPlayerQueueAdapter() {
        super(R.layout.recycler_item_mini_player_queue);
    }

    @Override
    public void convert(BaseViewHolder helper, MediaMetadataCompat item) {
        Song song = Song.fromMetadata(item);
        boolean isPlaying = song.equals(AppPlayer.getCurrentSong());
        RotateImageView ivThumb = helper.getView(R.id.iv_thumb);
        ((ThumbnailRequest) FolderUtils.with(mContext).newRequest()
                .load(song))
                .defaultImage(R.drawable.ic_song_default)
                .applyDefaults()
                .into(ivThumb);
        // The current song is paused when playback stops and keeps its angle. Every other row is
        // paused and then reset to its starting angle, so a recycled view does not carry another
        // row's rotation.
        if (!playing || !isPlaying) {
            ivThumb.pauseRotation();
        } else {
            ivThumb.startRotation();
        }
        if (!isPlaying) {
            ivThumb.resetRotation();
        }
        helper.setText(R.id.tv_song_name, item.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        helper.setText(R.id.tv_artist, item.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyDataSetChanged();
    }
}
