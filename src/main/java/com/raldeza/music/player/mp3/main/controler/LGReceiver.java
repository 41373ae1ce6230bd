/*
 * Registers another player with the base receiver without overriding any parsing.
 */
package com.raldeza.music.player.mp3.main.controler;

import com.MusicReceiverBase;

public class LGReceiver extends MusicReceiverBase {
  public LGReceiver() {
    super("com.lge.music", "LG Player");
  }
}
