/*
 * Builds a PlaybackState from a generic music broadcast bundle. It reads the playing flag, track,
 * artist and album id. The app name comes from the "app" extra when present and from the default
 * name otherwise.
 */
package com.raldeza.music.player.mp3.main.controler;

import android.os.Bundle;

import com.MusicReceiverBase;
import com.PlaybackState;
import com.TrackInfo;

public class AndroidMusicReceiver extends MusicReceiverBase {
  public AndroidMusicReceiver() {
    super("com.android.music", "Android Music Player");
  }

  @Override public PlaybackState parseState(String action, Bundle b) {
    String musicPackageName = b.getString("android.media.extra.PACKAGE_NAME");

    // The Meizu player reports its state as an int instead of a boolean
    boolean playing;
    if (musicPackageName != null && musicPackageName.equals("com.meizu.media.music")) {
      playing = b.getInt("playstate") == 3;
    } else {
      playing = b.getBoolean("playing");
    }

    final String artist = b.getString("artist");
    final String track = b.getString("track");
    final String packageName = b.getString("app");
    final long albumId = b.getLong("albumId");

    // When both artist and track are missing, the previously stored trackInfo is kept, so a
    // state-only broadcast does not clear the current track.
    if (artist != null || track != null) {
      trackInfo = new TrackInfo(track, artist, albumId);
    }

    final String app = (packageName != null) ? packageName : defaultAppName;
    return new PlaybackState(trackInfo, playing, app);
  }
}
