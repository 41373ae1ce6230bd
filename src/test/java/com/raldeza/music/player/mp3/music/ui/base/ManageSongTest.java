/*
 * Saves a two-song playlist, opens its multi-select screen by id, drags the first row onto the
 * second and checks that the stored playlist now has the songs swapped. A real MusicService is
 * created and its binder registered for binding, so the screen's player connection reaches it. The
 * RecyclerView is measured and laid out by hand so both rows have view holders to drag.
 */
package com.raldeza.music.player.mp3.music.ui.base;

import com.raldeza.music.player.mp3.music.PlayerStandIn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.Playlist;
import com.PlaylistManager;
import com.Song;
import com.raldeza.music.player.mp3.music.ui.activity.ManagePlaylistSongActivity;

import android.content.ComponentName;
import androidx.media.MediaBrowserServiceCompat;
import com.raldeza.music.player.mp3.music.service.MusicService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The multi-select screen of a playlist: dragging a song saves the playlist in its new order. */
@RunWith(RobolectricTestRunner.class)
public class ManageSongTest {

    /**
     * Runs before every test so the player connection is in place when the screen starts.
     */
    @Before
    public void connectPlayer() throws Exception {
        PlayerStandIn.connect();
    }

    @Test
    public void draggingAPlaylistSongSavesTheNewOrder() {
        Application app = RuntimeEnvironment.getApplication();
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        // Built by hand rather than read from the library; they exist only inside this playlist.
        Song a = new Song("1", "A", "x", "1", "al", "1", "/a.mp3", 1000);
        Song b = new Song("2", "B", "x", "1", "al", "1", "/b.mp3", 1000);
        Playlist playlist = new Playlist("p1", "Mine");
        playlist.songs.add(a);
        playlist.songs.add(b);
        List<Playlist> playlists = PlaylistManager.getPlaylists(app);
        playlists.add(playlist);
        // Appended to the stored list, so any playlists already saved are kept.
        PlaylistManager.savePlaylists(app, playlists);

        Intent intent = new Intent(app, ManagePlaylistSongActivity.class).putExtra("KEY_PLAYLIST_ID", "p1");
        try (ActivityController<ManagePlaylistSongActivity> controller =
                     Robolectric.buildActivity(ManagePlaylistSongActivity.class, intent).setup()) {
            ManagePlaylistSongActivity activity = controller.get();
            RecyclerView list = activity.mRecyclerView;
            // Without a measure and layout pass the RecyclerView binds no rows and
            // findViewHolderForAdapterPosition returns null. A 1080 by 1920 exact size gives it a
            // full screen to lay out.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
            RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);

            // Start, move and end are called in the order a real drag makes them.
            activity.adapter.onItemDragStart(first);
            activity.adapter.onItemDragMoving(first, second);
            activity.adapter.onItemDragEnd(first);

            // Read from the store right after onItemDragEnd, with no looper idle, so the new order
            // must already be saved by the drag calls.
            List<Song> saved = PlaylistManager.findPlaylist(app, "p1").songs;
            assertEquals(b, saved.get(0));
            assertEquals(a, saved.get(1));
        }
    }
}
