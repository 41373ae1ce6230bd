package com.raldeza.music.player.mp3.music.ui.dialog;

import static com.raldeza.music.player.mp3.music.MusicLibraryStandIn.waitUntil;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.AppPlayer;
import com.FolderUtils;
import com.QueueManager;
import com.Song;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;
import com.raldeza.music.player.mp3.music.PlayerStandIn;
import com.raldeza.music.player.mp3.music.ui.activity.PlayingCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The queue sheet opened from the player card: a row's remove button takes the song out of both queues. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayerStandIn.Controller.class, PlayerStandIn.Transport.class})
public class ShowingQueueTest {

    @Test
    public void removeButtonTakesTheSongOutOfTheQueue() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MusicLibraryStandIn.install(new Object[]{1, "Alpha", "Ann", "10", "First", "100", 100},
                new Object[]{2, "Bravo", "Ann", "10", "First", "100", 200});
        PlayerStandIn.connect();
        Song alpha = FolderUtils.getSongById(app, "1");
        Song bravo = FolderUtils.getSongById(app, "2");
        // Alpha is the current song, so the row removed at position 1 is bravo, not the song being
        // played.
        QueueManager.setQueue(List.of(alpha, bravo), alpha);
        PlayingCardActivity card = Robolectric.buildActivity(PlayingCardActivity.class).setup().get();

        card.findViewById(R.id.iv_queue).performClick();
        // The sheet is not attached the moment the click returns, so the test polls until the
        // fragment manager holds a fragment; get(0) takes that first one as the sheet.
        waitUntil(() -> !card.getSupportFragmentManager().getFragments().isEmpty());
        ShowingQueueDialog sheet = (ShowingQueueDialog) card.getSupportFragmentManager().getFragments().get(0);
        // The wait holds off until the sheet's media client has transport controls and row 1 has
        // been laid out, since the click below needs a non-null view holder.
        waitUntil(() -> sheet.musicClient.getTransportControls() != null
                && sheet.mRvQueue.findViewHolderForAdapterPosition(1) != null);
        sheet.mRvQueue.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_remove).performClick();

        // The removal is checked in three places: the queue manager, the player's copy and the
        // sheet's adapter must each hold only alpha.
        assertEquals(List.of(alpha), QueueManager.getQueue());
        assertEquals(List.of(alpha), AppPlayer.getQueueCopy());
        assertEquals(List.of(alpha), sheet.queueAdapter.getData());
    }
}
