package com;

import android.media.AudioManager;

public class VolumeController {

	public AudioManager audioManager;

	/**
	 * Returns -1 when no audio manager is available.
	 */
	public int getVolume() {	
		return (audioManager != null ? audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) : -1);
	}
	
	/**
	 * Does nothing without an audio manager. The stream here is chosen by the caller, while both
	 * getters read STREAM_MUSIC.
	 */
	public void setVolume(int stream, int index) {
		if (audioManager != null) {
			audioManager.setStreamVolume(stream, index, 128);
		}
	}
	
	/**
	 * Returns 15 when no audio manager is available.
	 */
	public int getMaxVolume() {
		return (audioManager != null ? audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) : 15);
	}
	
	public VolumeController(AudioManager audioManager) {
		super();

		this.audioManager = audioManager;
	}
}
