/*
 * Turns one player's now-playing broadcasts into a PlaybackState through parseState, passes it
 * with the broadcast's duration to MediaSessionHelper, then notifies every SessionRegistry
 * listener. trackInfo persists between broadcasts, so a broadcast naming neither artist nor track
 * reuses the last known track.
 */
package com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/** Now-playing broadcasts of one music player; parseState reads its extras. */
public class MusicReceiverBase extends BroadcastReceiver {
    public final String packageName;
    public final String defaultAppName;
    /**
     * Set at the start of each onReceive so that parseState overrides can use it.
     */
    public Context context;
    public TrackInfo trackInfo;

    public MusicReceiverBase(String packageName, String appName) {
        this.packageName = packageName;
        this.defaultAppName = appName;
    }

    /** The generic extras most players send: playing, artist, track, albumId. */
    public PlaybackState parseState(String action, Bundle extras) {
        String artist = extras.getString("artist");
        String track = extras.getString("track");
        // A TrackInfo with one null name is still built when the other is present.
        if (artist != null || track != null) {
            trackInfo = new TrackInfo(track, artist, extras.getLong("albumId"));
        }
        return new PlaybackState(trackInfo, extras.getBoolean("playing"), defaultAppName);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        Bundle extras = intent.getExtras();
        if (extras == null || intent.getAction() == null) {
            return;
        }
        PlaybackState state = parseState(intent.getAction(), extras);
        // A subclass's parseState can return null to ignore a broadcast, and then nothing is
        // published.
        if (state == null) {
            return;
        }
        // getLong gives 0 when the broadcast carries no duration extra.
        MediaSessionHelper.getInstance(context).setCurrentState(state, extras.getLong("duration"));
        for (SessionRegistry.SessionListener listener : SessionRegistry.getInstance().listeners) {
            listener.onNowPlayingChanged(state);
        }
    }
}
