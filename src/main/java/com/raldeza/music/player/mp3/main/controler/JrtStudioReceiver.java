/*
 * Reads the playing flag, artist, track and album id from the broadcast, keeping the prior track
 * when both names are absent. While playing, it refreshes the media-session helper and gives every
 * non-null listener the helper's position and duration.
 */
package com.raldeza.music.player.mp3.main.controler;

import android.os.Bundle;

import com.ListenerRegistry;
import com.MediaSessionHelper;
import com.MusicReceiverBase;
import com.PlaybackState;
import com.TrackInfo;

public class JrtStudioReceiver extends MusicReceiverBase {
  @Override public PlaybackState parseState(String action, Bundle b) {
    boolean playing = b.getBoolean("playing");
    final String artist = b.getString("artist");
    final String track = b.getString("track");
    // This key is albumID, unlike the albumId read elsewhere. A missing key yields 0.
    final long albumId = b.getLong("albumID");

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

  public JrtStudioReceiver() {
    super("com.jrtstudio.music", "Player Blue Note");
  }
}
