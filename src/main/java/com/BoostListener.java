/*
 * Reacts to the boost knob on the main activity. While it turns, each step converts the knob
 * degree to a level and pushes it to the remote boost service when one exists. Each angle change
 * mirrors the degree onto a second view, updates the activity's boost degree and preset, and
 * vibrates briefly. Releasing the knob saves the degree, reloads both saved knob degrees,
 * reselects the preset, starts the service and logs an event. The first touch shows a noise
 * warning once.
 */
package com;

import android.os.RemoteException;

import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.base.view.SkinInnnerCircleView;
import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;

public class BoostListener implements SkinInnnerCircleView.OnDegreeChangeListener {

    public final MainActivity activity;

    @Override
    public void onStep(float degree) {
        // The level comes from the knob's current degree rather than the degree argument, with
        // 8000 passed as the upper value.
        activity.boostLevel = FolderUtils.levelFromDegree(
                8000,
                activity.mInBoost.getDegree()
        );

        BoostService service = MainActivity.remoteService;
        // With no remote service, the level is kept only on the activity.
        if (service != null) {
            try {
                service.setBoostLevel(activity.boostLevel);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onAngleChanged(float degree) {
        float deg = activity.mInBoost.getDegree();
        activity.mOcbFgBoost.setDegree(deg);
        activity.boostDegree = FolderUtils.normalize(degree);
        activity.selectPresetByLevels(activity.boostDegree, activity.volumeDegree);
        try {
            if (activity.vibrator != null) {
                // A 15 ms pulse; any exception is caught, so a vibrator error does not interrupt
                // the knob update.
                activity.vibrator.vibrate(15L);
            }
        } catch (Exception e) {
            e.printStackTrace();
            String msg = "error??" + e.getMessage()+e.getCause();
        }
    }

    @Override
    public void onStop() {
        AppUtils.putFloatPref(MainActivity.contextOf(activity), "boost_degree", activity.mInBoost.getDegree());
        // The degree is read back from preferences, with a default of 55, so both degrees given to
        // selectPresetByLevels come from the saved values.
        float deg = AppUtils.getFloatPref(activity.context, "boost_degree", 55f);
        activity.boostDegree = FolderUtils.normalize(deg);

        deg = AppUtils.getFloatPref(activity.context, "volume_degree", 55f);
        activity.volumeDegree = FolderUtils.normalize(deg);
        activity.selectPresetByLevels(activity.boostDegree, activity.volumeDegree);

        activity.startBoostService();
        Analytics.logEvent(activity.context, "move_which", "knob_boost");
    }

    @Override
    public void onStart() {
        // The flag is set on the activity and also saved under warning_boost_noise_ever, so the
        // dialog is not shown again in this activity.
        if (!activity.boostNoiseWarned) {
            activity.showWarningDialog(null, R.style.dialog_theme_boost_noise, R.string.warning_boost_noise_content);
            activity.boostNoiseWarned = true;
            AppUtils.putBooleanPref(activity.context, "warning_boost_noise_ever", true);
        }
    }

    public BoostListener(MainActivity activity) {
        this.activity = activity;
    }
}
