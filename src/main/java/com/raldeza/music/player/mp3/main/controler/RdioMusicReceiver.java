/*
 * Converts a broadcast into a PlaybackState using isPlaying (false when absent), artist, track and
 * album id. It keeps the earlier track when neither name is sent and always reports the default
 * app name.
 */
package com.raldeza.music.player.mp3.main.controler;

import android.os.Bundle;

import com.MusicReceiverBase;
import com.PlaybackState;
import com.TrackInfo;

public class RdioMusicReceiver extends MusicReceiverBase {
  public RdioMusicReceiver() {
    super("com.rdio.android", "Rdio Player");
  }

  @Override public PlaybackState parseState(String action, Bundle b) {
    boolean playing = b.getBoolean("isPlaying", false);
    final String artist = b.getString("artist");
    final String track = b.getString("track");
    final long albumId = b.getLong("albumId");

    if (artist != null || track != null) {
      trackInfo = new TrackInfo(track, artist, albumId);
    }

    return new PlaybackState(trackInfo, playing, defaultAppName);
  }
}
