/*
 * Runs as both a bound and a started service. It raises playback loudness with a LoudnessEnhancer
 * and keeps a foreground notification that shows the boost percentage. Clients bind to get the
 * stub, which creates or re-enables the enhancer on demand and sets its gain; onStartCommand
 * supplies the percent shown in the notification. The enhancer reference is shared between binder
 * calls and the lifecycle methods that create and release it, and the wake lock is held from
 * onBind until onUnbind. The show, update and hide paths all use one notification id, so they act
 * on the same notification.
 */
package com.raldeza.music.player.mp3.main.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.IBinder;
import android.os.PowerManager;
import android.os.Process;

import com.AppUtils;
import com.BoostService;
import com.FolderUtils;
import com.raldeza.music.player.mp3.R;

public class BoostVolumeService extends Service {
    public AudioManager audioManager;
    public PowerManager.WakeLock wakeLock;
    /**
     * Volatile because binder calls may run on a binder thread while onCreate and onDestroy write
     * this field on the main thread.
     */
    public volatile LoudnessEnhancer loudnessEnhancer;

    public final BoostService.BoostServiceStub binder = new BoostService.BoostServiceStub() {

        @Override
        public void setBoostLevel(int value) {
            try {
                // Rebuilt here when construction in onCreate threw or onDestroy cleared the field.
                // A constructor that throws leaves the field null, so the next call tries again.
                if (loudnessEnhancer == null) {
                    loudnessEnhancer = new LoudnessEnhancer(0);
                }
                if (!loudnessEnhancer.getEnabled()) {
                    loudnessEnhancer.setEnabled(true);
                }
                // setTargetGain takes millibels, so a value of 1000 asks for 10 dB of extra gain.
                loudnessEnhancer.setTargetGain(value);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void stopBoost() {
            if (loudnessEnhancer != null) {
                loudnessEnhancer.setEnabled(false);
            }
            // The enhancer is only disabled, so a later setBoostLevel re-enables the same object;
            // the service also leaves the foreground.
            hideNotification();
        }

    };

    @Override
    public IBinder onBind(Intent intent) {
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A partial wake lock keeps the CPU running with the screen off; onUnbind releases it.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "extra:"
                + BoostVolumeService.class.getSimpleName());
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        // Clients get this stub and drive the boost through setBoostLevel and stopBoost.
        return binder;
    }

    public void skipToNext() {
        FolderUtils.sendMediaKeyEvent(getApplicationContext(), 0);
    }

    public void togglePlayPause() {
        FolderUtils.sendMediaKeyEvent(getApplicationContext(), 1);
    }

    public void skipToPrevious() {
        FolderUtils.sendMediaKeyEvent(getApplicationContext(), 2);
    }

    public void setBoostEnabled(boolean enabled) {

    }

    public void resetBoost() {
    }

    public void clearBoostState() {
    }

    public void updateBoostNotification(int percent) {
        Context context = getApplicationContext();
        int notificationId = 23555;
        String title = getString(R.string.app_name);
        String text = "Boost: " + percent + "%";
        FolderUtils.showPlaybackNotification(
                context,
                notificationId,
                title,
                text
        );
    }

    @Override
    public void onCreate() {
        super.onCreate();
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            loudnessEnhancer = new LoudnessEnhancer(0);
            loudnessEnhancer.setEnabled(true);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loudnessEnhancer != null) {
            // Release frees the native effect, and nulling the field lets a later setBoostLevel
            // build a new one.
            loudnessEnhancer.release();
            loudnessEnhancer = null;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        AppUtils.putFloatPref(this, "boost_degree", 55.0F);
        hideNotification();
        // Killing the process at once means onDestroy and onUnbind do not run on this path.
        Process.killProcess(Process.myPid());

    }

    @Override
    public boolean onUnbind(Intent intent) {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        return super.onUnbind(intent);
    }

    public void showBoostNotification(int percent) {
        int notificationId = 23555;
        String title = getString(R.string.app_name);
        String text = "Boost: " + percent + "%";
        Notification notification = FolderUtils.showPlaybackNotification(this, notificationId, title, text);
        if (notification != null) {
            // The service is promoted to the foreground only when a notification was built; a null
            // result leaves it in the background.
            startForeground(notificationId, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int percent = 0;
        if (intent != null && intent.hasExtra("notification_volume_percent")) {
            // The default of 1 is never reached because hasExtra was checked first; without the
            // extra, percent stays 0.
            percent = intent.getIntExtra("notification_volume_percent", 1);
        }
        showBoostNotification(percent);
        // START_REDELIVER_INTENT makes the system restart the service with the last intent after a
        // kill, so the notification returns with the same percent.
        return START_REDELIVER_INTENT;
    }

    public void hideNotification() {
        // stopForeground(true) removes the foreground notification, and the cancel also removes a
        // notification with that id posted outside startForeground.
        stopForeground(true);
        ((NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE)).cancel(23555);
    }
}
