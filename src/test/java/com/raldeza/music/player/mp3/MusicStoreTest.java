/*
 * Checks that playlists and play queues written through PlaylistManager and QueueManager land in
 * the SnappyDB store and preferences and can be read back. setUp first waits until the app's start
 * task, which restores saved queues, has finished, so it is done before a test writes.
 */
package com.raldeza.music.player.mp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.AsyncTask;

import com.AppPlayer;
import com.AppUtils;
import com.FolderUtils;
import com.Playlist;
import com.PlaylistManager;
import com.QueueManager;
import com.Song;
import com.snappydb.DB;
import com.snappydb.DBFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MusicStoreTest {
    private Context context;

    private static Song song(String id) {
        return new Song(id, "Song " + id, "Ann", "1", "Sky", "10", "/music/" + id + ".mp3", 1000);
    }

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Let VBApp's start task (restoring the saved queues) finish first.
        FutureTask<Void> startDone = new FutureTask<>(() -> null);
        // A task queued behind the start task on the serial executor runs only after it. The
        // 10-second timeout turns a stuck start task into a failed setUp instead of a hang.
        AsyncTask.SERIAL_EXECUTOR.execute(startDone);
        startDone.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void playlistSavedThroughPlaylistManagerIsReadBackFromANewStore() throws Exception {
        List<Playlist> playlists = PlaylistManager.getPlaylists(context);
        // The favourite playlist comes first and Road is appended after it. That is why the stored
        // array has two entries, with Road at index 1.
        assertTrue(Playlist.isFavorite(context, playlists.get(0)));
        Playlist road = new Playlist("p1", "Road");
        road.songs.add(song("7"));
        playlists.add(road);
        PlaylistManager.savePlaylists(context, playlists);

        // The raw playlist key is read through a separate DB handle, which is closed before the
        // store is queried again through PlaylistManager.
        DB db = DBFactory.open(context);
        Playlist[] stored = db.getObjectArray("playlist", Playlist.class);
        db.close();
        assertEquals(2, stored.length);
        assertEquals("Road", stored[1].name);
        assertEquals("/music/7.mp3", stored[1].songs.get(0).path);
        // song() builds a new object on each call, so these comparisons rely on Song's equals, not
        // on identity.
        assertEquals(song("7"), PlaylistManager.findPlaylist(context, "p1").songs.get(0));
    }

    @Test
    public void showingQueueDrivesThePlayerAndIsSaved() {
        AppUtils.putIntPref(context, "PREF_PLAY_MODE", 0);
        QueueManager.setQueue(List.of(song("1"), song("2"), song("3")), song("2"));
        assertEquals(song("2"), AppPlayer.getCurrentSong());
        // Song 2 sits at index 1 of the three-song queue, and both that index and the whole queue
        // are saved.
        assertEquals(1, AppUtils.getIntPref(context, "PREF_LATEST_PLAYING_MUSIC_INDEX", -1));
        assertEquals(3, FolderUtils.readTable(context, "TABLE_MUSIC_LATEST_PLAYING_QUEUE", Song.class).size());

        QueueManager.removeSongs(List.of(song("1")));
        assertEquals(List.of(song("2"), song("3")),
                FolderUtils.readTable(context, "TABLE_MUSIC_LATEST_SHOWING_QUEUE", Song.class));
    }
}
