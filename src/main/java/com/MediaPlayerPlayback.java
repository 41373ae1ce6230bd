/*
 * Plays one song at a time through an Android MediaPlayer and reports every state change to the
 * service listener as a PlaybackStateCompat. When the id is unchanged, playMediaId resumes the
 * current player. Otherwise it replaces the player, resolves the song, records it in history and
 * favorites, then sets the data source, prepares synchronously and plays. Reaching STOPPED or
 * ERROR sets playAgain, which makes the next playMediaId reload even the same id.
 */
package com;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.widget.Toast;

import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.service.MusicService;

/**
 * A class that implements local media playback
 */
public final class MediaPlayerPlayback extends BasePlayback {
    
    public final Context appContext;
    
    public MediaMetadataCompat currentMetadata;
    public int state;
    public boolean playAgain;
    /**
     * -1 means no pending seek; any value of 0 or more replaces the player's position in
     * getPlaybackState.
     */
    public int pendingSeekPos = -1;
    
    public MusicService.PlayerListener callback;
    
    /**
     * Null before the first playMediaId, and again after onStop or after a reload releases it.
     */
    public MediaPlayer mediaPlayer;
    public String currentMediaId;
    
    public MediaPlayerPlayback(Context context, MusicService.PlayerListener callback) {
        super(context);
        appContext = context.getApplicationContext();
        this.callback = callback;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    @Override
    public void onPlay() {
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            setState(PlaybackStateCompat.STATE_PLAYING);
        }
    }

    @Override
    public void onPause() {
        if (isPlaying()) {
            mediaPlayer.pause();
            setState(PlaybackStateCompat.STATE_PAUSED);
        }
    }

    @Override
    public void onStop() {
        // The state is reported before release, so the snapshot built inside setState still reads
        // its position from the live player.
        setState(PlaybackStateCompat.STATE_STOPPED);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public PlaybackStateCompat getPlaybackState() {
        
        long currPos;
        // A seek made while paused stays in every reported state until the first one built while
        // PLAYING, which reports it once and clears it.
        if (pendingSeekPos >= 0) {
            currPos = pendingSeekPos;
            if (state == PlaybackStateCompat.STATE_PLAYING) {
                pendingSeekPos = -1;
            }
        } else {
            currPos = this.mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        }
        
        PlaybackStateCompat.Builder stateBuilder = new PlaybackStateCompat.Builder();
        long actions = PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                | PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
                | PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                | PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS;
        // PAUSED adds PLAY and STOP, and PLAYING adds PAUSE, STOP and SEEK_TO. STOPPED adds
        // nothing. Any other state, such as the initial 0 or ERROR, adds play, pause, play-pause
        // and stop.
        switch (state) {
            case PlaybackStateCompat.STATE_STOPPED:
                break;
            case PlaybackStateCompat.STATE_PAUSED:
                actions |= PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_STOP;
                break;
            case PlaybackStateCompat.STATE_PLAYING:
                actions |= PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP
                        | PlaybackStateCompat.ACTION_SEEK_TO;
                break;
            default:
                actions |= PlaybackStateCompat.ACTION_PLAY_PAUSE | PlaybackStateCompat.ACTION_PLAY
                        | PlaybackStateCompat.ACTION_PAUSE | PlaybackStateCompat.ACTION_STOP;
        }
        
        stateBuilder.setActions(actions);
        stateBuilder.setState(state,
                currPos,
                1.0f,
                SystemClock.elapsedRealtime());
        return stateBuilder.build();
    }

    public void setState(int state) {
        this.state = state;
        if (this.state == PlaybackStateCompat.STATE_STOPPED ||
                this.state == PlaybackStateCompat.STATE_ERROR) {
            playAgain = true;
        }
        callback.onPlaybackStateChanged(getPlaybackState());
    }
    
    public final void playMediaId(String mediaId) {

        // TextUtils.equals is null-safe, so two null ids count as unchanged.
        boolean mediaHasChanged = !TextUtils.equals(mediaId, currentMediaId);
        if (playAgain) {
            playAgain = false;
            mediaHasChanged = true;
        }
        
        if (!mediaHasChanged) {
            if (!isPlaying()) {
                play();
            }
            return;
        } else if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        
        currentMediaId = mediaId;

        // Always null at this point, since a changed id released any previous player above.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnCompletionListener(mp -> {
                callback.sendMediaButton();
                setState(PlaybackStateCompat.STATE_PAUSED);
            });
            // Returning true marks the error as handled, so MediaPlayer does not go on to call the
            // completion listener.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                Toast.makeText(
                        appContext, R.string.toast_cannot_play_song, Toast.LENGTH_SHORT)
                        .show();
                setState(PlaybackStateCompat.STATE_ERROR);
                return true;
            });
        }

        try {
            Song currentSong = FolderUtils.getSongByIdOrPath(appContext, currentMediaId);
            // History and favorites are updated only for a resolved song whose id is all digits.
            if (!currentSong.equals(Song.EMPTY) && TextUtils.isDigitsOnly(currentSong.id)) {
                PlayHistory.getInstance(appContext).add(currentSong.id);
                FavoriteStore.getInstance(appContext).add(currentSong.id);
            }
            mediaPlayer.setDataSource(currentSong.path);

        } catch (Exception e) {
            // Load and prepare failures show the play error and report STATE_ERROR, which also
            // makes the next play of the same id reload it instead of resuming this player.
            e.printStackTrace();
            callback.showPlayError();
            setState(PlaybackStateCompat.STATE_ERROR);
            return;
        }

        try {
            // prepare blocks the calling thread until the source is ready.
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            callback.showPlayError();
            setState(PlaybackStateCompat.STATE_ERROR);
            return;
        }
        
        play();
    }
    
}
