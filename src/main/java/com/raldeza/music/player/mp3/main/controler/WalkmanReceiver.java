/*
 * Derives the playing flag from the broadcast action rather than from an extra. A started track
 * means playing, paused or completed means stopped, skipped reuses the media-session helper's
 * current state, and any other action means stopped. Artist, track and album id come from
 * upper-case extras and replace the stored track only when a name is present. When playing while
 * the helper still reports position 0, it refreshes the helper and notifies every non-null
 * listener.
 */
package com.raldeza.music.player.mp3.main.controler;

import android.os.Bundle;

import com.ListenerRegistry;
import com.MediaSessionHelper;
import com.MusicReceiverBase;
import com.PlaybackState;
import com.TrackInfo;

public class WalkmanReceiver extends MusicReceiverBase {
  @Override public PlaybackState parseState(String action, Bundle b) {
    boolean playing;
    if (action.equals("com.sonyericsson.music.playbackcontrol.ACTION_TRACK_STARTED")) {
      playing = true;
    } else if (action.equals("com.sonyericsson.music.playbackcontrol.ACTION_PAUSED")
        || action.equals("com.sonyericsson.music.TRACK_COMPLETED")) {
      playing = false;
    } else if (action.equals("com.sonyericsson.music.playbackcontrol.ACTION_SKIPPED")) {
      // A skip keeps the previously known playing state
      PlaybackState currentState = MediaSessionHelper.getInstance(context).getCurrentState();
      // When the helper has no current state, a skip counts as not playing.
      playing = (currentState != null) ? currentState.isPlaying : false;
    } else {
      playing = false;
    }

    final String artist = b.getString("ARTIST_NAME");
    final String track = b.getString("TRACK_NAME");
    final int albumId = b.getInt("ALBUM_ID");

    if (artist != null || track != null) {
      trackInfo = new TrackInfo(track, artist, albumId);
    }

    if (playing && MediaSessionHelper.getInstance(context).getPosition() == 0) {
      MediaSessionHelper mediaSessionHelper = MediaSessionHelper.getInstance(context);
      mediaSessionHelper.refresh();

      for (ListenerRegistry.Listener listener : ListenerRegistry.getInstance().listeners) {
        if (listener != null) {
          listener.onPlaybackUpdate(mediaSessionHelper.getPosition(), mediaSessionHelper.getDuration(), true);
        }
      }
    }

    return new PlaybackState(trackInfo, playing, defaultAppName);
  }

  public WalkmanReceiver() {
    super("com.sonyericsson.music", "Walkman Sony Player");
  }
}
