/*
 * Binds another player to the base receiver, keeping the inherited broadcast parsing unchanged and
 * adding nothing.
 */
package com.raldeza.music.player.mp3.main.controler;

import com.MusicReceiverBase;

public class ScrobbleDroidReceiver extends MusicReceiverBase {
  public ScrobbleDroidReceiver() {
    super("net.jjc1138.android.scrobbler", "ScrobbleDroid Player");
  }
}
