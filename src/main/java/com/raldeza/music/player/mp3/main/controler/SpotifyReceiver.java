/*
 * Handles two broadcast actions. A metadata change replaces the stored track with album id 0,
 * since none is read, and a playback-state change sets the static isPlaying flag. After either
 * one, or any other action, it refreshes the media-session helper and notifies every non-null
 * listener whenever the flag is set. It then returns the stored track and flag.
 */
package com.raldeza.music.player.mp3.main.controler;

import android.os.Bundle;

import com.ListenerRegistry;
import com.MediaSessionHelper;
import com.MusicReceiverBase;
import com.PlaybackState;
import com.TrackInfo;

public class SpotifyReceiver extends MusicReceiverBase {
  /**
   * The flag is static, so a metadata broadcast reuses the play state from the last state
   * broadcast, even one received by another instance.
   */
  public static boolean isPlaying;

  @Override public PlaybackState parseState(String action, Bundle b) {
    if ("com.spotify.music.metadatachanged".equals(action)) {
      final String artist = b.getString("artist");
      final String track = b.getString("track");

      if (artist != null || track != null) {
        trackInfo = new TrackInfo(track, artist, 0);
      }
    }

    if ("com.spotify.music.playbackstatechanged".equals(action)) {
      isPlaying = b.getBoolean("playing");
    }

    if (isPlaying) {
      MediaSessionHelper mediaSessionHelper = MediaSessionHelper.getInstance(context);
      mediaSessionHelper.refresh();

      for (ListenerRegistry.Listener listener : ListenerRegistry.getInstance().listeners) {
        if (listener != null) {
          listener.onPlaybackUpdate(mediaSessionHelper.getPosition(), mediaSessionHelper.getDuration(), true);
        }
      }
    }

    return new PlaybackState(trackInfo, isPlaying, defaultAppName);
  }

  public SpotifyReceiver() {
    super("com.spotify.music", "Spotify Player");
  }
}
