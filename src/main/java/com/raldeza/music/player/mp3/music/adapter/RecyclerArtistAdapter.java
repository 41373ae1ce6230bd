/*
 * Binds artist rows with the artwork of the artist's first album, the artist name and a playing
 * tag, and opens the artist detail screen when a row is clicked. The tag is visible when the
 * artist's songs contain the current song. mAnimatePlayingTag chooses the animated or static tag
 * for all rows. The caller supplies the layout, and that layout may leave out the tag view.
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
import com.raldeza.music.player.mp3.music.ui.activity.ArtistDetailActivity;
import com.Artist;

import java.util.List;

public class RecyclerArtistAdapter extends BaseQuickAdapter<Artist, BaseViewHolder> {
    public boolean mAnimatePlayingTag;

    public RecyclerArtistAdapter(int layoutResId, List<Artist> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, final Artist artist) {
        ImageView ivThumb = holder.getView(R.id.iv_thumb);
        // The artwork is cropped to fill the thumbnail, and the placeholder shows until it loads.
        FolderUtils.with(this.mContext).load(artist.getFirstAlbum().getArtwork()).placeholder(R.drawable.ic_artist_default).centerCrop().into(ivThumb);
        holder.setText(R.id.tv_artist, artist.getName());
        // Worked out on each bind, so a row changes only when it is rebound, for example by
        // setAnimatePlayingTag.
        boolean isArtistPlaying = artist.getSongs().contains(AppPlayer.getCurrentSong());
        ImageView ivTag = holder.getView(R.id.iv_tag_playing);
        // Null when the caller's layout has no tag view.
        if (ivTag != null) {
            ivTag.setVisibility(isArtistPlaying ? View.VISIBLE : View.GONE);
            FolderUtils.with(this.mContext).load(this.mAnimatePlayingTag ? R.drawable.ic_playing_tag_gif : R.drawable.ic_playing_tag).into(ivTag);
        }
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ArtistDetailActivity.class);
            // The id is sent under "KEY_ARTIST_ID", a different key from the one the album screen
            // uses.
            intent.putExtra("KEY_ARTIST_ID", artist.getId());
            mContext.startActivity(intent);
        });
    }

    public void setAnimatePlayingTag(boolean animateTag) {
        this.mAnimatePlayingTag = animateTag;
        // Every row draws its tag with this flag, so all rows are rebound.
        notifyDataSetChanged();
    }
}
