/*
 * Tests the song options sheet and the folder options sheet on a search screen whose queue is [a,
 * b] with a current. Play next and add to queue must change the player's queue and the stored
 * queue the same way. A folder's play next must insert its songs as one block in folder order. A
 * song with an empty id must still get a content URI for sharing, and delete opened from a
 * playlist must remove the song from that playlist. Each sheet is shown through the host's
 * fragment manager and used only once its view exists.
 */
package com.raldeza.music.player.mp3.music.ui.dialog;

import static com.raldeza.music.player.mp3.music.MusicLibraryStandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import com.AppPlayer;
import com.Folder;
import com.FolderUtils;
import com.Playlist;
import com.PlaylistManager;
import com.QueueManager;
import com.Song;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;
import com.raldeza.music.player.mp3.music.PlayerStandIn;
import com.raldeza.music.player.mp3.music.ui.activity.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** The song options sheet, shown as a song row's "more" button shows it, and the folder options sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayerStandIn.Controller.class, PlayerStandIn.Transport.class})
public class OptionsSongTest {
    final Context app = RuntimeEnvironment.getApplication();
    // Four library songs: a and b are queued, while c and d start outside the queue.
    Song a, b, c, d;
    SearchActivity host;

    @Before
    public void queueOfTwoSongs() throws Exception {
        MusicLibraryStandIn.install(new Object[]{1, "A", "x", "10", "al", "100", 1}, new Object[]{2, "B", "x", "10", "al", "100", 2},
                new Object[]{3, "C", "x", "10", "al", "100", 3}, new Object[]{4, "D", "x", "10", "al", "100", 4});
        PlayerStandIn.connect();
        a = FolderUtils.getSongById(app, "1");
        b = FolderUtils.getSongById(app, "2");
        c = FolderUtils.getSongById(app, "3");
        d = FolderUtils.getSongById(app, "4");
        // The queue is [a, b] with a current, which every expected order below builds on.
        QueueManager.setQueue(List.of(a, b), a);
        host = Robolectric.buildActivity(SearchActivity.class).setup().get();
    }

    // show commits a fragment transaction rather than building the view at once, so the sheet is
    // returned only after getView is non-null.
    private OptionsSongDialog open(Playlist playlist, Song song) throws Exception {
        OptionsSongDialog sheet = new OptionsSongDialog();
        sheet.setSongData(playlist, song);
        sheet.show(host.getHostFragmentManager(), null);
        waitUntil(() -> sheet.getView() != null);
        return sheet;
    }

    // Opens a sheet, clicks one option and idles so the posted work runs.
    private void choose(Playlist playlist, Song song, int option) throws Exception {
        open(playlist, song).getView().findViewById(option).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playNextAndAddToQueueChangeBothQueues() throws Exception {
        choose(null, c, R.id.tv_play_next);
        choose(null, d, R.id.tv_add_to_queue);

        // Play next puts c right after the current a, giving [a, c, b]; add to queue appends d,
        // giving [a, c, b, d]. The player copy and the stored queue must match, and a stays
        // current.
        assertEquals(List.of(a, c, b, d), AppPlayer.getQueueCopy());
        assertEquals(List.of(a, c, b, d), QueueManager.getQueue());
        assertEquals(a, AppPlayer.getCurrentSong());
    }

    @Test
    public void playNextOfAFolderKeepsTheFolderOrder() throws Exception {
        // A folder built by hand that holds c and then d.
        Folder folder = new Folder("al", "/sdcard/Music");
        folder.songs.addAll(List.of(c, d));
        OptionsFolderDialog sheet = new OptionsFolderDialog();
        sheet.setFolder(folder);
        sheet.show(host.getHostFragmentManager(), null);
        waitUntil(() -> sheet.getView() != null);
        sheet.getView().findViewById(R.id.tv_play_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // c and d go in right after a as one block in folder order, giving [a, c, d, b]. Inserting
        // each one on its own right after a would give [a, d, c, b].
        assertEquals(List.of(a, c, d, b), AppPlayer.getQueueCopy());
        assertEquals(List.of(a, c, d, b), QueueManager.getQueue());
    }

    @Test
    public void aSongWithAnEmptyIdIsSharedByItsFile() throws Exception {
        // Only the title, the album and a path under the app's files directory are set, so the
        // sheet has nothing but the file path to build a URI from.
        Song song = new Song("", "E", "x", "", "al", "", new File(app.getFilesDir(), "e.mp3").getPath(), 1000);
        OptionsSongDialog sheet = open(null, song);
        // The URI is loaded by a task, so share is checked only after that task has finished.
        waitUntil(() -> sheet.uriLoadTask.getStatus() == AsyncTask.Status.FINISHED);
        assertTrue(sheet.mTvShare.isEnabled());
        assertEquals("content", sheet.songUri.getScheme());
    }

    @Test
    public void deleteInAPlaylistRemovesTheSongFromIt() throws Exception {
        Playlist playlist = new Playlist("p1", "Mine");
        playlist.songs.addAll(List.of(a, b));
        List<Playlist> playlists = PlaylistManager.getPlaylists(app);
        playlists.add(playlist);
        // The playlist must be stored before the sheet deletes from it.
        PlaylistManager.savePlaylists(app, playlists);

        choose(playlist, a, R.id.tv_delete);
        // No idle follows this confirm click, and the store is read at once, so the removal must
        // be saved during the click itself.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();

        // a is gone and b stays: [b].
        assertEquals(List.of(b), PlaylistManager.findPlaylist(app, "p1").songs);
    }
}
