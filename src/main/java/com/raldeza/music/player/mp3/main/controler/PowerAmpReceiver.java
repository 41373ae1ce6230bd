/*
 * Parses a broadcast only when its source extra names this player's package. Any other bundle
 * yields null, so callers must handle a missing state. For matching bundles, the stored track is
 * updated when artist or track is present. When playing while the media-session helper still
 * reports position 0, it refreshes the helper and notifies every non-null listener of the position
 * and duration.
 */
package com.raldeza.music.player.mp3.main.controler;

import android.os.Bundle;

import com.ListenerRegistry;
import com.MediaSessionHelper;
import com.MusicReceiverBase;
import com.PlaybackState;
import com.TrackInfo;

public class PowerAmpReceiver extends MusicReceiverBase {
  @Override public PlaybackState parseState(String action, Bundle b) {
    // Only handle broadcasts that actually come from PowerAmp
    final String source = b.getString("com.maxmpz.audioplayer.source");
    if (source != null && source.equals("com.maxmpz.audioplayer")) {
      boolean playing = b.getBoolean("playing");
      final String artist = b.getString("artist");
      final String track = b.getString("track");
      final long albumID = b.getLong("albumId");

      if (artist != null || track != null) {
        trackInfo = new TrackInfo(track, artist, albumID);
      }

      // The listener push happens only while the helper's position is still 0. Once it reports
      // progress, later playing broadcasts skip the refresh.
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
    return null;
  }

  public PowerAmpReceiver() {
    super("com.maxmpz.audioplayer", "PowerAmp Player");
  }
}
