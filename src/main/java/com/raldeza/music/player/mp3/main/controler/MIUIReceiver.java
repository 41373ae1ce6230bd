/*
 * Registers another player with the base receiver, adding no parsing of its own.
 */
package com.raldeza.music.player.mp3.main.controler;

import com.MusicReceiverBase;

public class MIUIReceiver extends MusicReceiverBase {
  public MIUIReceiver() {
    super("com.miui.player", "MIUI Player");
  }
}
