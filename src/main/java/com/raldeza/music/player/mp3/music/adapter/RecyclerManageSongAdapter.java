/*
 * Binds songs into selectable rows for managing a list, each showing a check icon, the title and
 * the artist. Selection state and item clicks come from the multi-select base class. The player's
 * current song is marked by turning on a gradient in both text views. Setting a playlist rebinds
 * every row and reveals the sort handle, and a payload lets rows update only the highlight without
 * a full rebind.
 */
package com.raldeza.music.player.mp3.music.adapter;

import android.view.View;
import android.widget.ImageView;

import com.Playlist;
import com.chad.library.adapter.base.BaseViewHolder;
import com.Song;
import com.AppPlayer;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.VerticalGradientTextView;

import java.util.List;

public class RecyclerManageSongAdapter extends BaseMultiSelectedAdapter<Song> {
    /**
     * Null means there is no playlist context, which keeps the sort handle hidden on every row.
     */
    public Playlist currentPlaylist;

    public RecyclerManageSongAdapter(List<Song> songs) {
        super(R.layout.recycler_item_song_manage, songs);
    }

    public void setPlaylist(Playlist playlist) {
        currentPlaylist = playlist;
        notifyDataSetChanged();
    }

    public Playlist getCurrentPlaylist() {
        return currentPlaylist;
    }

    @Override
    public void convert(BaseViewHolder helper, Song item) {
        // The listener is set on each bind because recycled holders move between songs, and it
        // captures this row's song.
        helper.itemView.setOnClickListener(((View v) -> onItemClick(item, v)));
        ImageView ivChecked = helper.getView(R.id.iv_select);
        ivChecked.setSelected(isSelected(item));
        boolean isPlaying = item.equals(AppPlayer.getCurrentSong());
        VerticalGradientTextView tvName = helper.getView(R.id.tv_song_name);
        tvName.setText(item.title);
        tvName.setGradientEnabled(isPlaying);
        VerticalGradientTextView tvArtist = helper.getView(R.id.tv_artist);
        tvArtist.setText(item.artist);
        tvArtist.setGradientEnabled(isPlaying);
        helper.setGone(R.id.iv_sort_order, currentPlaylist != null);
    }

    // Payload 1 only refreshes the highlight of the current song
    public void refreshPlayingState() {
        notifyItemRangeChanged(0, getItemCount(), 1);
    }

    @Override
    public void convertPayloads(BaseViewHolder helper, Song item, List<Object> payloads) {
        // Payload 1 is compared with equals against an autoboxed Integer. On that path the text,
        // click listener and check icon keep what the last full bind set.
        super.convertPayloads(helper, item, payloads);
        for (Object payload : payloads) {
            if (payload.equals(1)) {
                boolean isPlaying = item.equals(AppPlayer.getCurrentSong());
                VerticalGradientTextView tvName = helper.getView(R.id.tv_song_name);
                tvName.setGradientEnabled(isPlaying);
                VerticalGradientTextView tvArtist = helper.getView(R.id.tv_artist);
                tvArtist.setGradientEnabled(isPlaying);
            }
        }
    }
}
