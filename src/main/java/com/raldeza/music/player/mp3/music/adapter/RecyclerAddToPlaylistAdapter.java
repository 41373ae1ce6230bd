/*
 * Binds each row of a list of playlists to add songs to. The favorite playlist gets its own
 * background and no cover. Other playlists get a default background, plus a cover loaded from
 * their first song when they have one. The cover and its overlay become visible only when the load
 * succeeds and are hidden when it fails. Every row also shows the playlist name and a pluralized
 * song count.
 */
package com.raldeza.music.player.mp3.music.adapter;

import android.widget.ImageView;

import com.FolderUtils;
import com.Playlist;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ImageLoadListener;
import com.LoadException;
import com.DataSource;
import com.ImageTarget;
import com.raldeza.music.player.mp3.R;

import java.util.List;

public class RecyclerAddToPlaylistAdapter extends BaseQuickAdapter<Playlist, BaseViewHolder> {
    public RecyclerAddToPlaylistAdapter(List<Playlist> data) {
        super(R.layout.recycler_item_playlist_add_to, data);
    }

    @Override
    public void convert(final BaseViewHolder holder, Playlist playlist) {
        // Favorite rows skip cover loading and hide both thumbnail views, so a recycled holder
        // does not keep showing another playlist's cover.
        if (Playlist.isFavorite(this.mContext, playlist)) {
            holder.setImageResource(R.id.iv_thumb_bg, R.drawable.ic_playlist_add_to_favorite);
            holder.setVisible(R.id.iv_thumb, false);
            holder.setVisible(R.id.iv_thumb_cover, false);
        } else {
            holder.setImageResource(R.id.iv_thumb_bg, R.drawable.ic_playlist_add_to_default);
            // Empty playlists hide the cover instead of loading one, because songs.get(0) would
            // throw on an empty list.
            if (playlist.songs.isEmpty()) {
                holder.setVisible(R.id.iv_thumb, false);
                holder.setVisible(R.id.iv_thumb_cover, false);
            } else {
                // The listener changes visibility through the captured holder, which is why holder
                // is declared final.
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
        }
        holder.setText(R.id.tv_playlist, playlist.name);
        int count = playlist.songs.size();
        // getQuantityString picks the plural form that fits count and formats the number into it,
        // so 1 uses the singular form and 5 the plural.
        holder.setText(R.id.tv_song_count, this.mContext.getResources().getQuantityString(R.plurals.song_count, count, count));
    }
}
