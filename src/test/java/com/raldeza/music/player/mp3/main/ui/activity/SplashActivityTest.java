/*
 * Checks where the splash screen leads: GuideActivity on the first run and MainActivity on later
 * runs, each started after a delay. It also checks that a splash destroyed before its delay starts
 * nothing.
 */
package com.raldeza.music.player.mp3.main.ui.activity;

import com.raldeza.music.player.mp3.music.PlayerStandIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void connectPlayer() throws Exception {
        PlayerStandIn.connect();
    }

    @Test
    public void firstRunLeadsToGuideLaterRunsToMain() throws Exception {
        // The two calls must run in this order within one test, because the first run leaves state
        // that sends the second splash to MainActivity.
        assertEquals(GuideActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void aSplashDestroyedBeforeItsDelayOpensNothing() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup().pause().stop().destroy();
        // Four seconds of wall time, advancing the looper 100 ms per round, give any pending
        // delayed start the chance to fire.
        for (long end = System.currentTimeMillis() + 4000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static Intent nextScreen() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing is started right after setup; the next screen appears only as looper time
        // passes, and it is polled for up to 20 seconds.
        assertNull(shadowOf(splash).getNextStartedActivity());
        Intent next = null;
        for (long end = System.currentTimeMillis() + 20000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertTrue(splash.isFinishing());
        return next;
    }
}
