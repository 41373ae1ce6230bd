/*
 * Drives MainActivity and BoostVolumeService under Robolectric and checks that knob drags, volume
 * keys and boost presets reach the music stream, the LoudnessEnhancer gain, the saved preferences
 * and the boost notification. setUp zeroes the music stream before every test. Tests where the
 * activity must talk to the service call bindableService before launch, so the binding made during
 * activity setup reaches that instance. The service-only tests build BoostVolumeService alone and
 * call its binder, start and task-removal hooks directly.
 */
package com.raldeza.music.player.mp3;

import com.raldeza.music.player.mp3.music.PlayerStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.audiofx.LoudnessEnhancer;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;


import com.AppUtils;
import com.FolderUtils;
import com.raldeza.music.player.mp3.base.view.SkinInnnerCircleView;
import com.raldeza.music.player.mp3.main.service.BoostVolumeService;
import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;
import com.raldeza.music.player.mp3.main.ui.dialog.WarningDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Application app;
    private AudioManager audioManager;

    @Before
    public void setUp() throws Exception {
        PlayerStandIn.connect();
        app = RuntimeEnvironment.getApplication();
        audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // The stream is zeroed so every test starts from a known level;
        // volumeKeysStepTheStreamAndTheKnob counts its key steps from 0.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
    }

    private MainActivity launch() {
        // setup() takes the activity through create, start and resume. Idling the main looper then
        // runs whatever those steps posted, so tests see a settled screen.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private BoostVolumeService bindableService() {
        // The binder comes from this instance's own onBind and is registered with the shadow
        // application for the service's component. A later bindService for that component then
        // connects to this same object, whose loudnessEnhancer the tests read.
        BoostVolumeService service = Robolectric.buildService(BoostVolumeService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, BoostVolumeService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BoostVolumeService.class), binder);
        return service;
    }

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void draggingTheVolumeKnobSetsTheMusicVolume() {
        MainActivity activity = launch();
        SkinInnnerCircleView knob = activity.mInVolume;
        // The drag starts r to the right of the knob centre and ends r below it. Because screen y
        // grows downward, that is a quarter turn clockwise.
        float cx = knob.centerX, cy = knob.centerY, r = 20f;
        knob.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, cx + r, cy));
        knob.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, cx, cy + r));
        knob.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, cx, cy + r));

        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // 145 is a starting 55 plus the 90-degree turn; the same drag takes ViewsTest's knob from
        // 100 to 190.
        assertEquals(145f, knob.getDegree(), 0.5f);
        // The stream level, the saved volume_degree preference and the foreground arc's sweep must
        // all follow the knob's final degree.
        assertEquals(FolderUtils.levelFromDegree(max, knob.getDegree()),
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(knob.getDegree(), AppUtils.getFloatPref(app, "volume_degree", 55f), 0.01f);
        assertEquals(knob.getDegree(), activity.mOcbFgVolume.sweepDegree, 0.01f);
    }

    @Test
    public void draggingTheBoostKnobWarnsOnceAndSetsTheGain() {
        BoostVolumeService service = bindableService();
        MainActivity activity = launch();
        SkinInnnerCircleView knob = activity.mInBoost;
        float cx = knob.centerX, cy = knob.centerY, r = 20f;
        knob.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, cx + r, cy));
        // The warning dialog is already showing after ACTION_DOWN, before any movement.
        assertTrue(ShadowDialog.getLatestDialog() instanceof WarningDialog);
        knob.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, cx, cy + r));
        knob.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, cx, cy + r));
        // Idling runs any work the drag posted before the gain and preferences are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(145f, AppUtils.getFloatPref(app, "boost_degree", 55f), 0.5f);
        assertEquals(FolderUtils.levelFromDegree(8000, 145f), (int) service.loudnessEnhancer.getTargetGain());
        assertTrue(AppUtils.getBooleanPref(app, "warning_boost_noise_ever", false));
    }

    @Test
    public void volumeKeysStepTheStreamAndTheKnob() {
        MainActivity activity = launch();
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Only the first press checks the return value, where true means the activity consumed the
        // key. Starting from 0, up, up and down leave the stream at 1.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(1, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The knob's degree is derived from the new level through FolderUtils.ratio, so key
        // presses move the knob as well as the stream.
        assertEquals(FolderUtils.ratio(1, max), activity.mInVolume.getDegree(), 0.01f);
        // Two presses down from 1 must stop at 0, because the stream does not go below its
        // minimum.
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertEquals(0, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void boostPresetAppliesTheGainAndPostsTheNotification() {
        BoostVolumeService service = bindableService();
        // The rated flag is committed to the _sdk_pref preferences before launch, so the activity
        // starts with it already set.
        app.getSharedPreferences("_sdk_pref", Context.MODE_PRIVATE).edit().putBoolean("rated", true).commit();
        MainActivity activity = launch();

        activity.findViewById(R.id.rl_preset_130).performClick();
        // Two seconds of looper time let delayed work posted by the click run before the gain, the
        // stream and the notification are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // The preset must give a target gain of 2400 within 1, mark its row selected and raise the
        // music stream to its maximum.
        assertEquals(2400f, service.loudnessEnhancer.getTargetGain(), 1f);
        assertTrue(activity.mRlPreset130.isSelected());
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The notification is read back by id 23555. Its text must show the 30% boost, and its
        // content intent must reopen MainActivity.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(23555);
        assertEquals("Boost: 30%", shadowOf(n).getContentText().toString());
        assertEquals(MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theSavedBoostReachesTheServiceWhenItConnects() {
        BoostVolumeService service = bindableService();
        // The degree is saved before launch, so it reaches the gain only if the activity passes it
        // on once the service connects.
        AppUtils.putFloatPref(app, "boost_degree", 205f);

        launch();

        assertEquals(FolderUtils.levelFromDegree(8000, 205f), (int) service.loudnessEnhancer.getTargetGain());
    }

    @Test
    public void stoppingTheBoostDisablesTheEnhancer() throws Exception {
        // No activity or binding is involved here. The binder object is called directly, and
        // setting a gain then stopping must leave the enhancer disabled.
        BoostVolumeService service = Robolectric.buildService(BoostVolumeService.class).create().get();
        service.binder.setBoostLevel(2400);
        service.binder.stopBoost();
        assertFalse(service.loudnessEnhancer.getEnabled());
    }

    @Test
    public void destroyingTheServiceReleasesTheEnhancer() {
        ServiceController<BoostVolumeService> controller = Robolectric.buildService(BoostVolumeService.class).create();
        // The enhancer is captured before destroy. Afterwards it must be released, since querying
        // a released audio effect throws IllegalStateException.
        LoudnessEnhancer enhancer = controller.get().loudnessEnhancer;
        controller.destroy();
        assertThrows(IllegalStateException.class, enhancer::getEnabled);
    }

    @Test
    public void removingTheTaskResetsTheBoost() {
        BoostVolumeService service = Robolectric.buildService(BoostVolumeService.class).create().get();
        // A non-default 205 is saved first, so the reset to 55 can be seen.
        AppUtils.putFloatPref(app, "boost_degree", 205f);
        // The notification_volume_percent extra of 60 makes onStartCommand post a notification
        // showing that percent.
        service.onStartCommand(new Intent(app, BoostVolumeService.class).putExtra("notification_volume_percent", 60), 0, 1);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Boost: 60%", shadowOf(shadowOf(manager).getNotification(23555)).getContentText().toString());

        // Removing the task must reset boost_degree to 55, cancel notification 23555 and kill this
        // process, which ShadowProcess records without ending the run.
        service.onTaskRemoved(new Intent());

        assertEquals(55f, AppUtils.getFloatPref(app, "boost_degree", 0f), 0f);
        assertNull(shadowOf(manager).getNotification(23555));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
