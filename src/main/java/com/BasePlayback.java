/*
 * Wraps a player with audio-focus and noisy-output handling. play() starts only once focus is
 * granted, pause() and stop() release it, and focus changes pause or resume playback through the
 * same calls. playOnFocusGain carries a transient loss over to the later regain of focus.
 */
package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/**
 * Base of a player: holds audio focus while playing and pauses when the output becomes noisy
 * (headphones unplugged) or focus is lost; the subclass drives the real player in the hooks.
 */
public abstract class BasePlayback implements AudioManager.OnAudioFocusChangeListener {

    public final Context context;
    public final AudioManager audioManager;
    /**
     * Guards against registering the receiver twice, or unregistering it when it is absent, which
     * throws.
     */
    public boolean noisyReceiverRegistered;
    public boolean playOnFocusGain;

    public final BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_AUDIO_BECOMING_NOISY.equals(intent.getAction()) && isPlaying()) {
                pause();
            }
        }
    };

    public BasePlayback(Context context) {
        // The application context, so the receiver is not tied to a single activity.
        this.context = context.getApplicationContext();
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public abstract boolean isPlaying();

    public abstract void onPlay();

    public abstract void onPause();

    public abstract void onStop();

    public final void play() {
        // Without granted focus nothing starts and the receiver stays off.
        if (audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
                == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            registerNoisyReceiver();
            onPlay();
        }
    }

    public final void pause() {
        // After a transient loss, focus is kept so that the AUDIOFOCUS_GAIN that resumes playback
        // still arrives.
        if (!playOnFocusGain) {
            audioManager.abandonAudioFocus(this);
        }
        unregisterNoisyReceiver();
        onPause();
    }

    /**
     * Always gives up focus, even after a transient loss.
     */
    public final void stop() {
        audioManager.abandonAudioFocus(this);
        unregisterNoisyReceiver();
        onStop();
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (playOnFocusGain && !isPlaying()) {
                play();
            }
            playOnFocusGain = false;
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            // A permanent loss clears the flag first, so that pause() abandons focus.
            playOnFocusGain = false;
            pause();
        } else if (isPlaying()) {
            // Transient loss or duck: the flag must be set before pause() reads it; if playback is
            // already paused, nothing changes.
            playOnFocusGain = true;
            pause();
        }
    }

    public synchronized void registerNoisyReceiver() {
        if (!noisyReceiverRegistered) {
            context.registerReceiver(noisyReceiver, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
            noisyReceiverRegistered = true;
        }
    }

    public synchronized void unregisterNoisyReceiver() {
        if (noisyReceiverRegistered) {
            context.unregisterReceiver(noisyReceiver);
            noisyReceiverRegistered = false;
        }
    }
}
