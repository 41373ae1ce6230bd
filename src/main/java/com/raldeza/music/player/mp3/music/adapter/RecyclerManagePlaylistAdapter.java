/*
 * Lists playlists for selecting several at once. Tapping a row toggles that playlist in the base
 * class selection, and the select icon shows whether it is selected. A playlist with songs gets a
 * cover loaded from its first song, shown if the load succeeds and hidden if it fails. Empty
 * playlists hide the cover. Each row also shows the playlist name and a pluralized song count.
 */
package com.raldeza.music.player.mp3.music.adapter;

import android.widget.ImageView;

import com.FolderUtils;
import com.Playlist;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ImageLoadListener;
import com.LoadException;
import com.DataSource;
import com.ImageTarget;
import com.raldeza.music.player.mp3.R;

import java.util.List;

public class RecyclerManagePlaylistAdapter extends BaseMultiSelectedAdapter<Playlist> {
    public RecyclerManagePlaylistAdapter(List<Playlist> data) {
        super(R.layout.recycler_item_playlist_manage, data);
    }

    @Override
    public void convert(final BaseViewHolder holder, final Playlist playlist) {
        // This convert replaces the base one, so the toggle handler has to be set again here.
        holder.itemView.setOnClickListener(v -> onItemClick(playlist, v));
        // select and deselect refresh the row, and that rebind updates this icon.
        holder.getView(R.id.iv_select).setSelected(isSelected(playlist));
        // get(0) below needs at least one song, so empty playlists hide the cover without loading
        // anything.
        if (playlist.songs.isEmpty()) {
            holder.setVisible(R.id.iv_thumb, false);
            holder.setVisible(R.id.iv_thumb_cover, false);
        } else {
            FolderUtils.with(this.mContext).load(playlist.songs.get(0)).listener(new ImageLoadListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
                    holder.setVisible(R.id.iv_thumb, true);
                    holder.setVisible(R.id.iv_thumb_cover, true);
                    return false;
                }

                @Override
                public boolean onLoadFailed(LoadException e, Object model, ImageTarget target, boolean isFirstResource) {
                    holder.setVisible(R.id.iv_thumb, false);
                    holder.setVisible(R.id.iv_thumb_cover, false);
                    return false;
                }
            }).into((ImageView) holder.getView(R.id.iv_thumb));
        }
        holder.setText(R.id.tv_playlist, playlist.name);
        int count = playlist.songs.size();
        holder.setText(R.id.tv_song_count, this.mContext.getResources().getQuantityString(R.plurals.song_count, count, count));
    }
}
