/*
 * Binds songs into rows for a layout chosen by the caller, so the thumbnail, serial number and
 * playing tag are filled only when that layout has them. The player's current song gets a gradient
 * title and artist, with the tag shown in place of its serial. Tapping a row hands the whole list
 * and that song to the queue and opens the player. The more button opens a song options dialog
 * tied to the playlist set here. setNewData and removeSongs report the new size and emptiness to
 * the change listener.
 */
package com.raldeza.music.player.mp3.music.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.FolderUtils;
import com.Analytics;
import com.Playlist;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.Song;
import com.AppPlayer;
import com.QueueManager;
import com.ThumbnailRequest;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.VerticalGradientTextView;
import com.raldeza.music.player.mp3.music.ui.activity.MusicActivity;
import com.raldeza.music.player.mp3.music.ui.base.BaseMiniPlayerActivity;
import com.raldeza.music.player.mp3.music.ui.dialog.OptionsSongDialog;
import com.FragmentManagerProvider;

import java.util.List;
import java.util.Locale;

public class RecyclerSongAdapter extends BaseQuickAdapter<Song, BaseViewHolder> {
    public Playlist playlist;
    public OnSongChangedListener changeListener;
    public boolean playing;

    public RecyclerSongAdapter(int layoutId, List<Song> songs) {
        super(layoutId, songs);
    }

    public final void notifyListener() {
        if (changeListener != null)  changeListener.onSizeChanged(mData.size(), mData.isEmpty());
    }

    public void setPlaylist(Playlist playlist) {
        this.playlist = playlist;
    }

    public void setChangeListener(OnSongChangedListener changeListener) {
        this.changeListener = changeListener;
        // The new listener is told the current size at once, so it need not wait for the next data
        // change.
        notifyListener();
    }

    public void removeSongs(List<Song> songs) {
        for (Song s : songs) {
            int position = mData.indexOf(s);
            // Songs not in the list are skipped, and the listener hears once, after all removals.
            if (position != -1) remove(position);
        }
        notifyListener();
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
        notifyDataSetChanged();
    }

    @Override
    public void setNewData(List<Song> data) {
        super.setNewData(data);
        notifyListener();
    }

    @Override
    public void convert(BaseViewHolder helper, Song item) {
        ImageView ivThumb = helper.getView(R.id.iv_thumb);
        if (ivThumb != null) {
            ((ThumbnailRequest) FolderUtils.with(mContext).newRequest()
                    .load(item))
                    .defaultImage(R.drawable.ic_song_default)
                    .applyDefaults()
                    .into(ivThumb);
        }
        final boolean isPlaying = item.equals(AppPlayer.getCurrentSong());
        TextView tvSerial = helper.getView(R.id.tv_serial);
        if (tvSerial != null) {
            // indexOf gives the 1-based number, zero-padded to two digits with US digits: the
            // third song shows 03 and the hundredth shows 100. Equal songs share the first match's
            // number.
            tvSerial.setText(String.format(Locale.US, "%02d", mData.indexOf(item) + 1));
            // INVISIBLE rather than GONE keeps the serial's width while the song is current.
            tvSerial.setVisibility(isPlaying ? View.INVISIBLE : View.VISIBLE);
        }
        ImageView ivTag = helper.getView(R.id.iv_tag_playing);
        if (ivTag != null)    {
            ivTag.setVisibility(isPlaying ? View.VISIBLE : View.GONE);
            FolderUtils.with(mContext).load(playing ? R.drawable.ic_playing_tag_gif : R.drawable.ic_playing_tag).into(ivTag);
        }
        VerticalGradientTextView tvName = helper.getView(R.id.tv_song_name);
        tvName.setText(item.title);
        tvName.setGradientEnabled(isPlaying);
        VerticalGradientTextView tvArtist = helper.getView(R.id.tv_artist);
        tvArtist.setText(item.artist);
        tvArtist.setGradientEnabled(isPlaying);

        helper.getView(R.id.iv_more).setOnClickListener(v -> {
            OptionsSongDialog dialog = new OptionsSongDialog();
            dialog.setSongData(playlist, item);
            // The context must implement FragmentManagerProvider. The dialog receives the playlist
            // passed to setPlaylist, which may be null.
            dialog.show(((FragmentManagerProvider) mContext).getHostFragmentManager(), null);
            if (mContext instanceof MusicActivity) {
                Analytics.logEvent(mContext, "songs_tab", "more");
            }
        });
        helper.itemView.setOnClickListener(v -> {
            // Outside a mini-player activity a tap does nothing.
            if (mContext instanceof BaseMiniPlayerActivity)  {
                QueueManager.setQueue(mData, item);
                ((BaseMiniPlayerActivity) mContext).openPlayer();
            }
        });
    }

    public interface OnSongChangedListener {
        void onSizeChanged(int size, boolean empty);
    }
}
