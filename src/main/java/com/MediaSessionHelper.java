/*
 * Estimates another player's position from its reports. setCurrentState records when playback
 * began, and refresh turns elapsed time into a position.
 */
package com;

import android.content.Context;
import android.os.SystemClock;

/** The last state another player reported, with its position counted from when it began playing. */
public class MediaSessionHelper {
    public static MediaSessionHelper instance;
    public final Context context;
    public PlaybackState currentState;
    public long playingSince;
    public long position;
    public long duration;

    public MediaSessionHelper(Context context) {
        this.context = context;
    }

    public static synchronized MediaSessionHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MediaSessionHelper(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void setCurrentState(PlaybackState state, long duration) {
        // A differing info reference, or no earlier state, counts as a new track.
        boolean newTrack = currentState == null || currentState.info != state.info;
        if (state.isPlaying && (newTrack || !currentState.isPlaying)) {
            // Back-dates the start by the position already reached. Resuming at 30000 ms sets
            // playingSince to now minus 30000, and refresh continues from there. A new track
            // counts from now.
            playingSince = SystemClock.elapsedRealtime() - (newTrack ? 0 : position);
        }
        if (newTrack) {
            position = 0;
        }
        // A zero or negative duration for the same track keeps the known value. A new track always
        // takes the given one.
        if (duration > 0 || newTrack) {
            this.duration = duration;
        }
        currentState = state;
    }

    public synchronized void refresh() {
        if (currentState != null && currentState.isPlaying) {
            position = SystemClock.elapsedRealtime() - playingSince;
            // Clamps to the end, so 200000 ms elapsed in a 180000 ms track reports 180000.
            if (duration > 0 && position > duration) {
                position = duration;
            }
        }
    }

    public PlaybackState getCurrentState() {
        return currentState;
    }

    public long getPosition() {
        return position;
    }

    public long getDuration() {
        return duration;
    }
}
