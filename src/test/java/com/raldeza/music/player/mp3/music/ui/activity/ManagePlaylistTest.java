/*
 * Covers two flows of the playlist management screen. In the first, two playlists are stored after
 * the favourite, the first row is dragged onto the second and the saved order is checked; then the
 * row now at position 1 is selected and deleted through the confirmation dialog. In the second,
 * the adapter's select-all and delete-selected are called directly and must leave no rows and no
 * selection. Each test saves its playlists before building the activity, which loads them when it
 * is created.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import static com.raldeza.music.player.mp3.music.MusicLibraryStandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.Playlist;
import com.PlaylistManager;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

/** Managing playlists: a drag saves the new order behind the favourite; the selected ones are deleted. */
@RunWith(RobolectricTestRunner.class)
public class ManagePlaylistTest {

    @Test
    public void playlistsAreReorderedAndDeleted() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MusicLibraryStandIn.install();
        // The stored list starts with the favourite, so after the two appends it reads favourite,
        // Road, Trip.
        List<Playlist> playlists = PlaylistManager.getPlaylists(app);
        Playlist road = new Playlist("p1", "Road");
        Playlist trip = new Playlist("p2", "Trip");
        playlists.add(road);
        playlists.add(trip);
        PlaylistManager.savePlaylists(app, playlists);

        ManagePlaylistActivity activity = Robolectric.buildActivity(ManagePlaylistActivity.class).setup().get();
        RecyclerView list = activity.mRvPlaylist;
        // Waits until row 1 is bound, so view holders exist for both rows before the drag.
        waitUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Start, move and end are called in the order a real drag makes them. The store is read
        // right after the end call, with no looper idle.
        activity.adapter.onItemDragStart(first);
        activity.adapter.onItemDragMoving(first, list.findViewHolderForAdapterPosition(1));
        activity.adapter.onItemDragEnd(first);
        List<Playlist> saved = PlaylistManager.getPlaylists(app);
        // The favourite keeps index 0 in storage while the other two swap, so screen rows 0 and 1
        // were Road and Trip. Before: favourite, Road, Trip; after: favourite, Trip, Road.
        assertTrue(Playlist.isFavorite(app, saved.get(0)));
        assertEquals(List.of(trip, road), saved.subList(1, 3));

        // After the swap, position 1 holds Road. Clicking it selects it, and the remove button
        // must then be enabled.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(activity.mTvRemove.isEnabled());
        activity.mTvRemove.performClick();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        ShadowLooper.idleMainLooper();
        // Only Trip is left on screen, and storage holds the favourite and Trip: 2.
        assertEquals(List.of(trip), activity.adapter.getData());
        assertEquals(2, PlaylistManager.getPlaylists(app).size());
    }

    @Test
    public void deletingTheAdaptersOwnSelectionRemovesEveryRow() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MusicLibraryStandIn.install();
        List<Playlist> playlists = PlaylistManager.getPlaylists(app);
        playlists.add(new Playlist("p1", "Road"));
        playlists.add(new Playlist("p2", "Trip"));
        PlaylistManager.savePlaylists(app, playlists);

        ManagePlaylistActivity activity = Robolectric.buildActivity(ManagePlaylistActivity.class).setup().get();
        // Waits for both rows to load; selecting any earlier could select fewer rows.
        waitUntil(() -> activity.adapter.getData().size() == 2);
        activity.adapter.selectAll();
        // The argument is what getSelected returns, passed back to the same adapter. Data and
        // selection must still both end empty.
        activity.adapter.deleteSelected(activity.adapter.getSelected());
        assertTrue(activity.adapter.getData().isEmpty());
        assertTrue(activity.adapter.getSelected().isEmpty());
    }
}
