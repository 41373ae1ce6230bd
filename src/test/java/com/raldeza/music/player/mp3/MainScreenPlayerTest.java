/*
 * Drives MainActivity under Robolectric with the RECORD_AUDIO permission, the audio manager and
 * preferences set up per test. The tests check the LED visualizer, broadcasts from other players,
 * media keys sent to a chosen player, the player-choice sheet, and the first-start, policy,
 * rating, questionnaire and skin dialogs and icons. launch keeps the controller so tearDown can
 * pause an activity that a test left running. waitUntil covers work that finishes on other threads
 * or after posted delays.
 */
package com.raldeza.music.player.mp3;

import com.raldeza.music.player.mp3.music.PlayerStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;

import com.AppUtils;
import com.DialogButton;
import com.RateDialog;
import com.StyledDialog;
import com.raldeza.music.player.mp3.main.ui.activity.MainActivity;
import com.raldeza.music.player.mp3.main.ui.activity.ThemeChoiceActivity;
import com.raldeza.music.player.mp3.main.ui.dialog.PermissionDialog;
import com.raldeza.music.player.mp3.music.ui.activity.MusicActivity;
import com.raldeza.music.player.mp3.music.ui.dialog.ChoosePlayerDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVisualizer;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainScreenPlayerTest {
    private Application app;
    private AudioManager audioManager;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Connects PlayerStandIn before any activity is launched.
        PlayerStandIn.connect();
        app = RuntimeEnvironment.getApplication();
        audioManager = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
    }

    @After
    public void tearDown() {
        // A test that has already paused the activity sets controller to null, so it is not paused
        // twice.
        if (controller != null) {
            controller.pause();
        }
    }

    private MainActivity launch() {
        // setup runs the activity through create, start and resume, then idle runs whatever it
        // posted.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The visualizer and the receiver registration run on their own threads. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds of 30 ms real sleep plus 100 ms of main-looper time, so about 3 s of
        // real time before the final assert fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void theLedBarsFollowTheAudioOutput() throws Exception {
        // Granted before launch so the activity creates its visualizer.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = launch();
        ShadowVisualizer visualizer = shadowOf(activity.visualizerHelper.visualizer);
        visualizer.setSource(new ShadowVisualizer.VisualizerSource() {
            @Override
            public int getWaveForm(byte[] waveform) {
                // Every waveform byte is set to the same value, so both LED bars should reach the
                // same level.
                Arrays.fill(waveform, (byte) 0xC0);
                return 0;
            }
        });
        // 0xC0 is a sample of 64: level 64 * 12 / 140 = 5
        waitUntil(() -> activity.mLedVisualizerLeft.level == 5);
        assertEquals(5, activity.mLedVisualizerRight.level);
    }

    @Test
    public void pausingEndsTheVisualizerThread() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        MainActivity activity = launch();
        Thread thread = activity.visualizerThread;
        assertTrue(thread.isAlive());
        // Pausing should stop the visualizer thread; controller is then cleared so tearDown skips
        // a second pause.
        controller.pause();
        controller = null;
        // Waits up to 2 s for the thread to end before checking.
        thread.join(2000);
        assertFalse(thread.isAlive());
    }

    @Test
    public void anotherPlayersBroadcastShowsItsTitleAndArtist() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Music is marked active before launch, and the test waits for the receivers to be
        // registered before it broadcasts.
        shadowOf(audioManager).setIsMusicActive(true);
        MainActivity activity = launch();
        waitUntil(() -> activity.receivers != null);
        Intent meta = new Intent("com.android.music.metachanged")
                .putExtra("track", "Blue Song").putExtra("artist", "The Band").putExtra("playing", true);
        // the first now-playing event after the start is skipped
        app.sendBroadcast(meta);
        // The second broadcast is the one expected to reach the views.
        app.sendBroadcast(meta);
        waitUntil(() -> "Blue Song".contentEquals(activity.mTvSongName.getText()));
        assertEquals("The Band", activity.mTvArtist.getText().toString());
    }

    @Test
    public void theMiuiPlayersTitleArrives() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        shadowOf(audioManager).setIsMusicActive(true);
        MainActivity activity = launch();
        waitUntil(() -> activity.receivers != null);
        Intent meta = new Intent("com.miui.player.metachanged")
                .putExtra("track", "Red Song").putExtra("artist", "Singer").putExtra("playing", true);
        // Same pattern for the MIUI action: the first broadcast is skipped and the second sets the
        // title.
        app.sendBroadcast(meta);
        app.sendBroadcast(meta);
        waitUntil(() -> "Red Song".contentEquals(activity.mTvSongName.getText()));
    }

    @Test
    public void theNextButtonSendsAMediaKeyToTheChosenPlayer() {
        // With a player already chosen, the buttons send media keys instead of asking for a
        // player.
        MainActivity.setChoosePlayer(true);
        MainActivity activity = launch();
        activity.findViewById(R.id.iv_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_pre).performClick();
        // Each click produces two dispatched events with the same key code, so each code appears
        // twice in order.
        assertEquals(Arrays.asList(KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_NEXT,
                        KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.KEYCODE_MEDIA_PREVIOUS),
                Arrays.asList(shadowOf(audioManager).getDispatchedMediaKeyEvents().stream()
                        .map(KeyEvent::getKeyCode).toArray()));
    }

    @Test
    public void withNoPlayerChosenPlayOffersTheBuiltInPlayerAndRemembersIt() {
        MainActivity activity = launch();
        activity.findViewById(R.id.iv_play_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no player chosen, the play button sends no media key.
        assertTrue(shadowOf(audioManager).getDispatchedMediaKeyEvents().isEmpty());
        ChoosePlayerDialog sheet = null;
        // The choice sheet is found among the support fragments, not as a plain dialog.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChoosePlayerDialog) {
                sheet = (ChoosePlayerDialog) f;
            }
        }
        assertNotNull(sheet);
        // Picking the built-in player starts MusicActivity and records the choice for later
        // launches.
        sheet.getView().findViewById(R.id.tv_buildin_player).performClick();
        assertEquals(MusicActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(MainActivity.hasChosenPlayer());
    }

    @Test
    public void firstStartDialogRequestsRecordAudioAndAGrantStartsTheVisualizer() {
        // Forces the first-start path; the launch should show the permission dialog and clear the
        // flag.
        AppUtils.putBooleanPref(app, "is_first_start_app", true);
        MainActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        assertFalse(AppUtils.getBooleanPref(app, "is_first_start_app", true));

        ((PermissionDialog) dialog).mIvAllow.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.RECORD_AUDIO), Arrays.asList(request.requestedPermissions));
        assertFalse(dialog.isShowing());

        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Robolectric does not deliver permission results itself, so the test grants the
        // permission and calls the result callback by hand.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.visualizerThread);
    }

    @Test
    public void thePolicyDialogCloses() {
        MainActivity activity = launch();
        activity.findViewById(R.id.ll_policy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StyledDialog dialog = (StyledDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button closes the policy dialog.
        dialog.getActionButton(DialogButton.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aStrongPresetBeforeRatingAsksForARating() {
        MainActivity activity = launch();
        activity.findViewById(R.id.rl_preset_130).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RateDialog && dialog.isShowing());
        // The rated flag is already set while the rating dialog is showing.
        assertTrue(AppUtils.isRated(app));
        ((RatingBar) dialog.findViewById(R.id.rate_starbar)).setRating(5);
        // Five stars and yes close the dialog and open the store page for this package.
        dialog.findViewById(R.id.rate_yes_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("market://details?id=" + app.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theQuestionnaireShowsOnceFromTheFourthDay() {
        // the views read the install time when the layout is inflated
        AppUtils.getPrefsEditor(app).putLong("first_install_time", System.currentTimeMillis() - 5L * 24 * 3600 * 1000).commit();
        MainActivity.setChoosePlayer(true);
        MainActivity activity = launch();
        // The first next click shows the questionnaire instead of sending a media key.
        activity.findViewById(R.id.iv_next).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(audioManager).getDispatchedMediaKeyEvents().isEmpty());
        // Confirming closes it and starts an ACTION_VIEW intent.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_next).performClick();
        // A second click opens no new dialog and sends the next key.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals(KeyEvent.KEYCODE_MEDIA_NEXT, shadowOf(audioManager).getDispatchedMediaKeyEvents().get(0).getKeyCode());
    }

    @Test
    public void theSkinButtonsRedDotGoesAwayOnceClicked() {
        MainActivity activity = launch();
        assertEquals(R.drawable.ic_skin_red_point, shadowOf(activity.mIvSkin.getDrawable()).getCreatedFromResId());
        activity.mIvSkin.performClick();
        assertEquals(ThemeChoiceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Pauses, then launches a fresh activity; the plain skin icon shows that the click was
        // remembered across launches.
        controller.pause();
        MainActivity again = launch();
        assertEquals(R.drawable.ic_skin, shadowOf(again.mIvSkin.getDrawable()).getCreatedFromResId());
    }
}
