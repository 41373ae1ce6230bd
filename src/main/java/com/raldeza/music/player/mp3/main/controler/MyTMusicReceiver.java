/*
 * Registers another player with the base receiver without overriding any parsing.
 */
package com.raldeza.music.player.mp3.main.controler;

import com.MusicReceiverBase;

public class MyTMusicReceiver extends MusicReceiverBase {
  public MyTMusicReceiver() {
    super("com.real.IMP", "MyTouch Player");
  }
}
