/*
 * Full-screen player card that mirrors the media session. onMetadataChanged fills in the title,
 * artist, artwork, seek-bar range and favorite state. onPlaybackStateChanged sets the play button
 * and animates the seek bar from the current position to the end. Either callback finishes the
 * screen once the player queue is empty. Button handlers send commands through the base activity
 * or a session custom action and log analytics events. Two LiveEventBus observers refresh the
 * favorite and play-mode icons when playlists or the play mode change elsewhere.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import android.os.Bundle;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.FolderUtils;
import com.Analytics;
import com.Song;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.ImageLoader;
import com.AppPlayer;
import com.ActivityUtils;
import com.ProgressSeekListener;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.MediaSeekBar;
import com.raldeza.music.player.mp3.music.ui.dialog.ShowingQueueDialog;
import com.BasePlaybackActivity;
import com.PlaylistManager;

import java.util.Collections;
import java.util.List;

public class PlayingCardActivity extends BasePlaybackActivity {

    public ImageView mIvThumb;

    public MediaSeekBar mSbProgress;

    public TextView mTvSongName;

    public TextView mTvArtist;

    public TextView mTvCurrentPos;

    public TextView mTvTotalDuration;

    public ImageView mIvMode;

    public ImageView mIvPlay;

    public ImageView mIvFavorite;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing_card);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ActivityUtils.setTransparentStatusBar(this);
        ButterKnife.bind(this);

        updatePlayModeIcon();
        // Range and progress start at 0 until metadata supplies the track duration.
        mSbProgress.setMax(0);
        mSbProgress.setProgress(0);
        mSbProgress.setOnSeekBarChangeListener(new ProgressSeekListener(this));

        LiveEventBus.get("TOGGLE_SONGS_IN_PLAYLIST", Pair.class)
                .observe(this, event -> {
                    Song currentSong = AppPlayer.getCurrentSong();
                    // event.second holds the songs whose playlist membership changed. The icon is
                    // re-read only when the current song is among them.
                    List<Song> songs = (List<Song>) event.second;
                    if (currentSong != null && songs.contains(currentSong)) {
                        mIvFavorite.setSelected(PlaylistManager.containsItem(this, currentSong));
                    }
                });
        LiveEventBus.get("CHANGE_PLAY_MODE", Void.class)
                .observe(this, event -> updatePlayModeIcon());
    }

    @Override
    public void onMetadataChanged(MediaMetadataCompat metadata) {
        // An empty queue leaves nothing to show, so the card closes.
        if (AppPlayer.isQueueEmpty()) {
            finish();
        }

        if (metadata == null) {
            return;
        }

        long duration = metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION);
        // The duration, in milliseconds, becomes the seek bar's range, so the positions set in
        // onPlaybackStateChanged fall on the same scale.
        mSbProgress.setMax((int) duration);

        mTvSongName.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE));
        mTvArtist.setText(metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST));

        ImageLoader loader = FolderUtils.with(this);
        Song song = Song.fromMetadata(metadata);
        loader.newRequest()
                .load(song)
                .placeholder(R.drawable.ic_playing_card_default_thumb)
                .into(mIvThumb);

        // toggle favorite icon
        String mediaId = metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        // The song is looked up by media id or path, so the favorite check runs against the stored
        // song rather than the copy built from metadata.
        Song target = FolderUtils.getSongByIdOrPath(this, mediaId);
        mIvFavorite.setSelected(PlaylistManager.containsItem(this, target));
    }

    @Override
    public void onQueueChanged(List<MediaSessionCompat.QueueItem> queue) {
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);
        if (AppPlayer.isQueueEmpty()) {
            finish();
        }

        if (state == null) {
            return;
        }

        // Pause is shown while playing and play while paused.
        mIvPlay.setImageResource(isPlaying ? R.drawable.selector_pause_btn : R.drawable.selector_play_btn);

        int curPos = (int) state.getPosition();
        mSbProgress.setProgress(curPos);

        if (isPlaying) {
            // Example: with a max of 200000 ms, a position of 50000 ms and a speed of 1.0, the
            // animation runs for 150000 ms to the end. At speed 2.0 it runs for 75000 ms.
            int duration = (int) ((mSbProgress.getMax() - curPos) / state.getPlaybackSpeed());
            mSbProgress.animateProgress(curPos, mSbProgress.getMax(), duration);
        } else {
            // When not playing the animation stops, leaving the bar at the reported position.
            mSbProgress.cancelAnimation();
        }
    }

    public void clickBackButton() {
        Analytics.logEvent(this, "player_control_mini", "minimize");
        onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish passes through here, including the empty-queue closes, so the card slides
        // out toward the bottom.
        overridePendingTransition(R.anim.no_anim, R.anim.slide_out_bottom);
    }

    /************************** plays controls **************************/

    public void changePlayMode() {
        // The mode is toggled first, so the logged action names the new mode. Modes 0, 1 and 2 log
        // list cycle, shuffle and single cycle; any other value returns without logging.
        AppPlayer.togglePlayMode();

        String category = "player_control_max";
        String action;
        int playMode = AppPlayer.getPlayMode();
        switch (playMode) {
            case 0:
                action = "list_cycle";
                break;
            case 1:
                action = "shuffle";
                break;
            case 2:
                action = "single_cycle";
                break;
            default:
                return;
        }

        Analytics.logEvent(this, category, action);
    }

    @Override
    public void playPrevious() {
        super.playPrevious();
        Analytics.logEvent(this, "player_control_max", "last_song");
    }

    @Override
    public void playNext() {
        super.playNext();
        Analytics.logEvent(this, "player_control_max", "next_song");
    }

    public void togglePlay() {
        // Logs the action about to happen: "pause" while playing and "play" otherwise.
        Analytics.logEvent(this, "player_control_max", isPlaying ? "pause" : "play");
        if (isPlaying) {
            pause();
        } else {
            play();
        }
    }

    public void showQueue() {
        ShowingQueueDialog dialog = new ShowingQueueDialog();
        dialog.show(getSupportFragmentManager(), null);
        Analytics.logEvent(this, "player_control_max", "playlist");
    }

    public void toggleFavorite() {
        Song currentSong = AppPlayer.getCurrentSong();
        // The session does the toggling through a custom action that carries the song id. Nothing
        // is sent without a current song or transport controls, yet the analytics event is logged
        // either way.
        if (currentSong != null && controller.getTransportControls() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("KEY_SONG_ID", currentSong.id);
            controller.getTransportControls().sendCustomAction("ACTION_TOGGLE_FAVORITE", bundle);
        }
        Analytics.logEvent(this, "player_control_max", "favourite");
    }

    public void addToPlaylist() {
        Song song = AppPlayer.getCurrentSong();
        if (song != null) {
            // Passes a one-element list of ids. Nothing opens and nothing is logged when there is
            // no current song.
            AddToPlaylistActivity.start(this, Collections.singletonList(song.id));
            Analytics.logEvent(this, "player_control_max", "add_to_playlist");
        }
    }

    public final void updatePlayModeIcon() {
        // Uses the same mode numbers as changePlayMode. An unknown mode leaves the current icon
        // unchanged.
        switch (AppPlayer.getPlayMode()) {
            case 2:
                mIvMode.setImageResource(R.drawable.selector_playing_card_loop_single);
                break;
            case 0:
                mIvMode.setImageResource(R.drawable.selector_playing_card_loop_all);
                break;
            case 1:
                mIvMode.setImageResource(R.drawable.selector_playing_card_shuffle);
                break;
            default:
        }
    }

}
