/*
 * Binds album rows with their artwork, title and artist, and opens the album detail screen when a
 * row is clicked. A row whose album contains the player's current song shows a playing tag, which
 * is animated or static depending on mAnimatePlayingTag. The caller supplies the layout, and that
 * layout may leave out the tag view.
 */
package com.raldeza.music.player.mp3.music.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.FolderUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.AppPlayer;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.ui.activity.AlbumDetailActivity;
import com.Album;

import java.util.List;

public class RecyclerAlbumAdapter extends BaseQuickAdapter<Album, BaseViewHolder> {
    /**
     * One flag shared by all rows, and changing it through setAnimatePlayingTag rebinds every row.
     */
    public boolean mAnimatePlayingTag;

    public RecyclerAlbumAdapter(int layoutResId, List<Album> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final Album album) {
        ImageView ivThumb = holder.getView(R.id.iv_thumb);
        FolderUtils.with(this.mContext).load(album.getArtwork()).placeholder(R.drawable.ic_albums_default).into(ivThumb);
        holder.setText(R.id.tv_album, album.getTitle());
        holder.setText(R.id.tv_artist, album.getArtist());
        // Decided by equality between the current song and the album's songs, and worked out again
        // on each bind.
        boolean isAlbumPlaying = album.songs.contains(AppPlayer.getCurrentSong());
        ImageView ivTag = holder.getView(R.id.iv_tag_playing);
        // Layouts that have no tag view skip this block.
        if (ivTag != null) {
            ivTag.setVisibility(isAlbumPlaying ? View.VISIBLE : View.GONE);
            // The tag drawable is loaded even when the tag is hidden.
            FolderUtils.with(this.mContext).load(this.mAnimatePlayingTag ? R.drawable.ic_playing_tag_gif : R.drawable.ic_playing_tag).into(ivTag);
        }
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, AlbumDetailActivity.class);
            intent.putExtra("KEY_DATA_ID", album.getId());
            mContext.startActivity(intent);
        });
    }

    public void setAnimatePlayingTag(boolean animateTag) {
        this.mAnimatePlayingTag = animateTag;
        // A full refresh is needed, since every visible tag uses this flag.
        notifyDataSetChanged();
    }
}
