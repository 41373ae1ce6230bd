/*
 * Binds another player to the base receiver, keeping the inherited parsing behavior unchanged.
 */
package com.raldeza.music.player.mp3.main.controler;

import com.MusicReceiverBase;

public class MusixmatchReceiver extends MusicReceiverBase {
  public MusixmatchReceiver() {
    super("com.musixmatch.android.lyrify", "MusiXmatch Player");
  }
}
