/*
 * Shows the play queue as one-line rows of title and artist, tagging the song the player reports
 * as current. Replacing the data or attaching a size listener reports the list size and emptiness
 * to that listener. setPlaying rebinds every row so the tag switches between an animated and a
 * still image.
 */
package com.raldeza.music.player.mp3.music.adapter;

import android.widget.ImageView;

import com.FolderUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.Song;
import com.AppPlayer;
import com.SpannableBuilder;
import com.raldeza.music.player.mp3.R;
import com.StringHelper;

import java.util.List;

public class RecyclerShowingQueueAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {
    public OnSizeChangedListener sizeListener;
    public boolean playing;

    @Override
    public void setNewData(List<Song> data) {
        super.setNewData(data);
        if (sizeListener != null) sizeListener.onSizeChanged(mData.size(), mData.isEmpty());
    }

    public RecyclerShowingQueueAdapter(List<Song> songs) {
        super(R.layout.recycler_item_showing_queue, songs);
    }

    public void setSizeListener(OnSizeChangedListener listener) {
        this.sizeListener = listener;
        if (sizeListener != null) sizeListener.onSizeChanged(mData.size(), mData.isEmpty());
    }

    @Override
    public void convert(BaseViewHolder helper, Song item) {
        final boolean isPlaying = item.equals(AppPlayer.getCurrentSong());
        helper.setVisible(R.id.iv_tag_playing, isPlaying);
        // The tag is hidden on every row except the current song, but its image is still loaded.
        // The playing flag picks the animated image over the still one.
        FolderUtils.with(mContext).load(playing ? R.drawable.ic_playing_tag_gif : R.drawable.ic_playing_tag).into((ImageView) helper.getView(R.id.iv_tag_playing));
        String artistPart = StringHelper.newBuilder("   - ").append(item.artist).toString();
        // Example: title "Intro" and artist "Band" give "Intro   - Band". The builder selects the
        // artist part before the size and color calls.
        SpannableBuilder builder = SpannableBuilder.of(item.title + artistPart);
        builder.select(artistPart);
        builder.textSize(11);
        builder.textColor(R.color.artist_color);
        helper.setText(R.id.tv_content, builder);
        // Taps on the remove icon go to the adapter's child click listener rather than to a
        // listener set here.
        helper.addOnClickListener(R.id.iv_remove);
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyDataSetChanged();
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int size, boolean empty);
    }
}
