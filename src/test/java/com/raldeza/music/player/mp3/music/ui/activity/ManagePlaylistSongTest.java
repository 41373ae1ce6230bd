/*
 * Opens the multi-select screen of a stored two-song playlist, selects every row, removes them
 * through the confirmation dialog and checks that the stored playlist and the screen's list are
 * both empty. The screen finds the playlist by the id in its intent extra, so the playlist is
 * saved before the activity is built. The main looper is idled after each click so the work a
 * click posts, such as showing the dialog, runs before the next step.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.Playlist;
import com.PlaylistManager;
import com.Song;
import com.raldeza.music.player.mp3.R;

import com.raldeza.music.player.mp3.music.PlayerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The multi-select screen of a playlist: select all, then remove them from the playlist. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayerStandIn.Controller.class, PlayerStandIn.Transport.class})
public class ManagePlaylistSongTest {

    @Test
    public void selectAllAndRemoveEmptiesThePlaylist() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PlayerStandIn.connect();
        Playlist playlist = new Playlist("p1", "Mine");
        playlist.songs.add(new Song("1", "A", "x", "1", "al", "1", "/a.mp3", 1000));
        playlist.songs.add(new Song("2", "B", "x", "1", "al", "1", "/b.mp3", 1000));
        // Appending to the stored list keeps any playlists already saved instead of replacing them
        // with this one.
        List<Playlist> playlists = PlaylistManager.getPlaylists(app);
        playlists.add(playlist);
        PlaylistManager.savePlaylists(app, playlists);
        // The screen reads the id from this extra, and it must match the id given to the Playlist
        // above.
        Intent intent = new Intent(app, ManagePlaylistSongActivity.class).putExtra("KEY_PLAYLIST_ID", "p1");
        ManagePlaylistSongActivity activity = Robolectric.buildActivity(ManagePlaylistSongActivity.class, intent).setup().get();

        activity.mBtnSelectAll.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Select-all marks both rows: 2 of 2.
        assertEquals(2, activity.adapter.getSelected().size());
        activity.mTvDelete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete button only opens a dialog; the removal runs from that dialog's own tv_delete
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Checked in both places: the stored playlist and the adapter's rows.
        assertTrue(PlaylistManager.findPlaylist(app, "p1").songs.isEmpty());
        assertTrue(activity.adapter.getData().isEmpty());
    }
}
