package com;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * A screen that drives the built-in player through the {@link MusicClient} of BaseActivity:
 * transport calls, and {@link #isPlaying} from the reported state.
 */
public abstract class BasePlaybackActivity extends BaseActivity implements MusicPlayerHost {
    public boolean isPlaying;
    private boolean playWhenConnected;

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        super.onPlaybackStateChanged(state);
        // Same test as started in BaseActivity.
        isPlaying = state != null && state.getState() == PlaybackStateCompat.STATE_PLAYING;
        // A play asked for before the transport existed is sent with the first state after it
        // appears.
        if (playWhenConnected && transport() != null) {
            playWhenConnected = false;
            play();
        }
    }

    private MediaControllerCompat.TransportControls transport() {
        // Null when there is no controller or it has no transport controls yet; every call below
        // then does nothing.
        return controller == null ? null : controller.getTransportControls();
    }

    /** Plays the queue just set, at once or as soon as the player is connected. */
    @Override
    public void startPlayback() {
        if (transport() != null) {
            play();
        } else {
            // Sent from onPlaybackStateChanged once the transport is available.
            playWhenConnected = true;
        }
    }

    public void play() {
        if (transport() != null) {
            transport().play();
        }
    }

    public void pause() {
        if (transport() != null) {
            transport().pause();
        }
    }

    public void playNext() {
        if (transport() != null) {
            transport().skipToNext();
        }
    }

    public void playPrevious() {
        if (transport() != null) {
            transport().skipToPrevious();
        }
    }

    public void seekTo(long position) {
        if (transport() != null) {
            transport().seekTo(position);
        }
    }
}
