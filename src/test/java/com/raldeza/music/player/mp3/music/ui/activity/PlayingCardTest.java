/*
 * Opens the full player card on a one-song library, with that song queued as current, and tests
 * two buttons. The play mode button must store the next mode in the preferences, and the favourite
 * button must add the song to the favourites and mark itself selected. Setup waits until the
 * card's media controller has transport controls, so clicks that send commands have somewhere to
 * go.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import static com.raldeza.music.player.mp3.music.MusicLibraryStandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.AppUtils;
import com.FolderUtils;
import com.PlaylistManager;
import com.QueueManager;
import com.Song;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;
import com.raldeza.music.player.mp3.music.PlayerStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The full player card: play mode and favourite. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayerStandIn.Controller.class, PlayerStandIn.Transport.class})
public class PlayingCardTest {
    final Context app = RuntimeEnvironment.getApplication();
    // The song the card is opened on, also used to check the favourites.
    Song song;
    PlayingCardActivity card;

    @Before
    public void openCardOnOneSong() throws Exception {
        MusicLibraryStandIn.install(new Object[]{1, "Alpha", "Ann", "10", "First", "100", 100});
        PlayerStandIn.connect();
        song = FolderUtils.getSongById(app, "1");
        // Queues the whole library, one song here, with that song as current.
        QueueManager.setQueue(FolderUtils.getSongs(app), song);
        card = Robolectric.buildActivity(PlayingCardActivity.class).setup().get();
        waitUntil(() -> card.controller.getTransportControls() != null);
    }

    @Test
    public void playModeButtonSwitchesAndSavesTheMode() {
        card.mIvMode.performClick();
        // The mode is read with 0 as the default when unset, and one click must store 1.
        assertEquals(1, AppUtils.getIntPref(app, "PREF_PLAY_MODE", 0));
    }

    @Test
    public void favouriteButtonAddsTheSongToFavourites() {
        card.mIvFavorite.performClick();
        // Lets any posted favourite update run before both the store and the button state are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PlaylistManager.containsItem(app, song));
        assertTrue(card.mIvFavorite.isSelected());
    }
}
