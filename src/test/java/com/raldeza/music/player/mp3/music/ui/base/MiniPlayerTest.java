/*
 * Opens the search screen, which carries the mini player, on a one-song queue and checks three
 * actions in turn. The play button sends one play command through the controller, the queue button
 * adds the queue sheet fragment, and a click on the bar starts the player card activity. The test
 * waits for the controller's transport controls before clicking, because the play command goes
 * through them.
 */
package com.raldeza.music.player.mp3.music.ui.base;

import static com.raldeza.music.player.mp3.music.MusicLibraryStandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.FolderUtils;
import com.QueueManager;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;
import com.raldeza.music.player.mp3.music.PlayerStandIn;
import com.raldeza.music.player.mp3.music.ui.activity.PlayingCardActivity;
import com.raldeza.music.player.mp3.music.ui.activity.SearchActivity;
import com.raldeza.music.player.mp3.music.ui.dialog.ShowingQueueDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The mini player of a music screen: play, the queue sheet and the player card. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayerStandIn.Controller.class, PlayerStandIn.Transport.class})
public class MiniPlayerTest {

    @Test
    public void playsOpensQueueSheetAndPlayerCard() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MusicLibraryStandIn.install(new Object[]{1, "Alpha", "Ann", "10", "First", "100", 100});
        PlayerStandIn.connect();
        // Queues the whole library with null as the current song.
        QueueManager.setQueue(FolderUtils.getSongs(app), null);
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        waitUntil(() -> activity.controller.getTransportControls() != null);

        activity.findViewById(R.id.iv_mini_play).performClick();
        // PlayerStandIn.sent collects the commands sent, and exactly one "play" is expected.
        assertEquals(List.of("play"), PlayerStandIn.sent);

        // The idle before the queue click lets work posted by play run. The idle after it lets the
        // sheet's fragment transaction commit before the fragments are searched.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.iv_mini_queue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ShowingQueueDialog));

        activity.mLayoutMiniPlayer.performClick();
        // Starting an activity is only recorded on the shadow, and the next started intent must
        // name PlayingCardActivity.
        assertEquals(PlayingCardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
