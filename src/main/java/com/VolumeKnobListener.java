/*
 * Couples the volume knob to the music stream. Each angle change mirrors the inner knob's degree
 * onto the foreground ring, converts it to a level against the stream maximum, applies it, and
 * gives a 15 ms vibration whose exceptions are only printed. When dragging stops, the degree is
 * saved as volume_degree. Boost and volume degrees are then read back normalized, with 55 as the
 * default, a matching preset is selected, and the move is logged.
 */
package com;

import android.media.AudioManager;

import com.raldeza.music.player.mp3.base.view.SkinInnnerCircleView;
import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;

public class VolumeKnobListener implements SkinInnnerCircleView.OnDegreeChangeListener {

	public final MainActivity activity;

	public VolumeKnobListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAngleChanged(float angle) {

		float fAngle = activity.mInVolume.getDegree();
		activity.mOcbFgVolume.setDegree(fAngle);
		activity.volumeLevel = FolderUtils.levelFromDegree(activity.volumeController.getMaxVolume(), fAngle);
		activity.volumeController.setVolume(AudioManager.STREAM_MUSIC, activity.volumeLevel);

		try {
			if (activity.vibrator != null)
				activity.vibrator.vibrate(15L);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
		AppUtils.putFloatPref(MainActivity.contextFor(activity), "volume_degree", activity.mInVolume.getDegree());
		activity.boostDegree = FolderUtils.normalize(AppUtils.getFloatPref(activity.context, "boost_degree", 55.0F));
		activity.volumeDegree = FolderUtils.normalize(AppUtils.getFloatPref(activity.context, "volume_degree", 55.0F));
		activity.selectPresetByLevels(activity.boostDegree, activity.volumeDegree);
		Analytics.logEvent(activity.context, "move_which", "knob_volume");
	}

	@Override
	public void onStep(float degree) {
	}

}
