/*
 * Lists queued songs for selecting several at once. Tapping a row toggles the song in the base
 * class selection, and the select icon shows its state. The row text is the title followed by the
 * artist, with the artist part in a smaller, colored span.
 */
package com.raldeza.music.player.mp3.music.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.Song;
import com.SpannableBuilder;
import com.raldeza.music.player.mp3.R;
import com.StringHelper;

import java.util.List;

public class RecyclerManageShowingQueueAdapter extends BaseMultiSelectedAdapter<Song> {
    public RecyclerManageShowingQueueAdapter(List<Song> data) {
        super(R.layout.recycler_item_showing_queue_manage, data);
    }

    @Override
    public void convert(BaseViewHolder helper, final Song song) {
        // Set again here because this convert replaces the base one.
        helper.itemView.setOnClickListener(v -> onItemClick(song, v));
        helper.getView(R.id.iv_select).setSelected(isSelected(song));
        String title = song.title;
        // The artist text is kept separately so the span below can be applied to it inside the
        // combined string.
        String artist = StringHelper.newBuilder("   - ").append(song.artist).toString();
        SpannableBuilder content = SpannableBuilder.create(title + artist);
        // The size and color below apply to the artist part.
        content.select(artist);
        content.textSize(11);
        content.textColor(R.color.artist_color);
        helper.setText(R.id.tv_content, content);
    }
}
