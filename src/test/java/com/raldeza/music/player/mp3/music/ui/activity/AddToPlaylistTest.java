/*
 * Seeds two songs by one artist and saves a playlist "Road", then opens the sheet with both song
 * ids as an extra. It clicks that playlist's row and expects the saved playlist to hold the two
 * songs in id order, with the sheet finishing.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import static com.raldeza.music.player.mp3.music.MusicLibraryStandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.FolderUtils;
import com.Playlist;
import com.PlaylistManager;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Picking a playlist on the add-to-playlist sheet saves the chosen songs into it and closes the sheet. */
@RunWith(RobolectricTestRunner.class)
public class AddToPlaylistTest {

    @Test
    public void pickedPlaylistReceivesTheSongs() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MusicLibraryStandIn.install(new Object[]{1, "Alpha", "Ann", "10", "First", "100", 100},
                new Object[]{2, "Bravo", "Ann", "10", "First", "100", 200});
        // Any playlists already stored are kept; "Road" is appended and the whole list is saved
        // back.
        List<Playlist> playlists = PlaylistManager.getPlaylists(app);
        playlists.add(new Playlist("p1", "Road"));
        PlaylistManager.savePlaylists(app, playlists);

        Intent intent = new Intent(app, AddToPlaylistActivity.class)
                .putStringArrayListExtra("KEY_SONG_IDS", new ArrayList<>(List.of("1", "2")));
        AddToPlaylistActivity activity = Robolectric.buildActivity(AddToPlaylistActivity.class, intent).setup().get();
        // The clicked row sits one position past the adapter's header rows.
        int position = activity.playlistAdapter.getHeaderLayoutCount() + 1;
        // Rows bind only after the playlists load, so the test waits for a view holder at that
        // position before clicking.
        waitUntil(() -> activity.mRvPlaylist.findViewHolderForAdapterPosition(position) != null);
        activity.mRvPlaylist.findViewHolderForAdapterPosition(position).itemView.performClick();

        // The playlist must hold song 1 and then song 2, the order of the ids in the intent.
        assertEquals(List.of(FolderUtils.getSongById(app, "1"), FolderUtils.getSongById(app, "2")),
                PlaylistManager.findPlaylist(app, "p1").songs);
        assertTrue(activity.isFinishing());
    }
}
