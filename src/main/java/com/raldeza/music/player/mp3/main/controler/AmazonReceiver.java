/*
 * Turns one player's broadcasts into a PlaybackState. A metadata-change action replaces the stored
 * track, and a play-state-change action updates the isPlaying flag. Every call, including one with
 * any other action, returns the last known track and flag.
 */
package com.raldeza.music.player.mp3.main.controler;

import android.os.Bundle;

import com.MusicReceiverBase;
import com.PlaybackState;
import com.TrackInfo;

public class AmazonReceiver extends MusicReceiverBase {
  /**
   * The flag is static, so it is shared by all instances and keeps its value between broadcasts.
   */
  public static boolean isPlaying;

  public AmazonReceiver() {
    super("com.amazon.mp3", "Amazon Music");
  }

  @Override public PlaybackState parseState(String action, Bundle b) {
    if ("com.amazon.mp3.metachanged".equals(action)) {
      trackInfo = new TrackInfo(b.getString("com.amazon.mp3.track"), b.getString("com.amazon.mp3.artist"),
          b.getLong("com.amazon.mp3.albumId"));
    } else if ("com.amazon.mp3.playstatechanged".equals(action)) {
      isPlaying = b.getInt("com.amazon.mp3.previous_playstate") != 3;
    }

    return new PlaybackState(trackInfo, isPlaying, defaultAppName);
  }
}
