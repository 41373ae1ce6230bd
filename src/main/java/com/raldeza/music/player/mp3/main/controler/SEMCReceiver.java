/*
 * Registers another player with the base receiver without overriding any parsing.
 */
package com.raldeza.music.player.mp3.main.controler;

import com.MusicReceiverBase;

public class SEMCReceiver extends MusicReceiverBase {
  public SEMCReceiver() {
    super("com.sonyericsson.music", "SonyEricsson Player");
  }
}
