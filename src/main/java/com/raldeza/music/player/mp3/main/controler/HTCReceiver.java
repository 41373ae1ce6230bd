/*
 * Reads the playing state, artist, track and album id from the broadcast, keeping the previous
 * track when both names are absent. While playing, it refreshes the shared media-session helper.
 * It then pushes the helper's position and duration to every registered non-null listener before
 * returning the state.
 */
package com.raldeza.music.player.mp3.main.controler;

import android.os.Bundle;

import com.ListenerRegistry;
import com.MediaSessionHelper;
import com.MusicReceiverBase;
import com.PlaybackState;
import com.TrackInfo;

public class HTCReceiver extends MusicReceiverBase {

  @Override public PlaybackState parseState(String action, Bundle b) {
    // A missing isplaying extra counts as paused, so no listener update happens for it.
    final boolean playing = b.getBoolean("isplaying", false);
    final String artist = b.getString("artist");
    final String track = b.getString("track");
    final long albumId = b.getLong("albumId");

    if (artist != null || track != null) {
      trackInfo = new TrackInfo(track, artist, albumId);
    }

    if (playing) {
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

  public HTCReceiver() {
    super("com.htc.music", "HTC Player");
  }
}
