/*
 * Seeds five songs, then checks the artist, album, last-added and playlist screens. openFirstRow
 * opens the music home and waits for the given tab's list to bind its first row. It clicks that
 * row and returns the Intent the home screen started, which is then used to build the detail
 * screen. Each check waits for the screen's adapter to reach the expected size before it asserts.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import static com.raldeza.music.player.mp3.music.MusicLibraryStandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.FolderUtils;
import com.Playlist;
import com.PlaylistManager;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;
import com.raldeza.music.player.mp3.music.ui.fragment.AlbumFragment;
import com.raldeza.music.player.mp3.music.ui.fragment.ArtistFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Artist and album rows of the home tabs open their songs; playlist and last-added screens list theirs. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Ann (10) has Alpha, Bravo and Delta; Bob (11) has Charlie and Echo. Album Second (101)
        // holds Bravo, Delta and Echo. By date_added the order is Bravo 300, Delta 250, Charlie
        // 200, Alpha 100, Echo 50.
        MusicLibraryStandIn.install(new Object[]{1, "Alpha", "Ann", "10", "First", "100", 100},
                new Object[]{2, "Bravo", "Ann", "10", "Second", "101", 300},
                new Object[]{3, "Charlie", "Bob", "11", "Third", "102", 200},
                new Object[]{4, "Delta", "Ann", "10", "Second", "101", 250},
                new Object[]{5, "Echo", "Bob", "11", "Second", "101", 50});
    }

    /** Opens the music home, clicks the first row of a tab's list and returns the screen it starts. */
    private Intent openFirstRow(Class<? extends Fragment> tab, int listId) throws Exception {
        MusicActivity home = Robolectric.buildActivity(MusicActivity.class).setup().get();
        // A one-element array, because the lambda cannot assign a local variable but can fill an
        // array slot.
        RecyclerView[] list = new RecyclerView[1];
        waitUntil(() -> {
            // The fragment and its view are looked up again on each poll, since the tab may not
            // have created its view yet.
            home.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance)
                    .forEach(f -> list[0] = f.getView().findViewById(listId));
            return list[0] != null && list[0].findViewHolderForAdapterPosition(0) != null;
        });
        list[0].findViewHolderForAdapterPosition(0).itemView.performClick();
        // Returns the Intent the click started, or null if nothing was started.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Bob's Echo is a guest track on Ann's album Second: it is Bob's, not Ann's. */
    @Test
    public void artistRowOpensOnlyTheArtistsSongs() throws Exception {
        Intent intent = openFirstRow(ArtistFragment.class, R.id.rv_artist);
        ArtistDetailActivity activity = Robolectric.buildActivity(ArtistDetailActivity.class, intent).setup().get();
        // The first artist row is expected to be Ann, with three songs; Echo sits on Ann's album
        // but belongs to Bob.
        waitUntil(() -> activity.songAdapter.getData().size() == 3);
        assertEquals("Ann", activity.mTvTitle.getText().toString());
        assertEquals("(3)", activity.mTvSongCount.getText().toString());
        assertTrue(activity.songAdapter.getData().stream().allMatch(song -> song.artistId.equals("10")));

        // Bob's screen is opened by hand with artist id "11", which is not taken from a row click.
        intent = new Intent(app, ArtistDetailActivity.class).putExtra("KEY_ARTIST_ID", "11");
        ArtistDetailActivity bob = Robolectric.buildActivity(ArtistDetailActivity.class, intent).setup().get();
        waitUntil(() -> bob.songAdapter.getData().size() == 2);
        // Titles are sorted before comparing, so only membership is checked, not order.
        assertEquals(Arrays.asList("Charlie", "Echo"),
                bob.songAdapter.getData().stream().map(song -> song.title).sorted().collect(Collectors.toList()));
    }

    @Test
    public void albumRowOpensTheAlbumsSongs() throws Exception {
        Intent intent = openFirstRow(AlbumFragment.class, R.id.rv_album);
        AlbumDetailActivity activity = Robolectric.buildActivity(AlbumDetailActivity.class, intent).setup().get();
        // The first album row is expected to be Second, which holds three songs with Bravo first.
        waitUntil(() -> activity.songAdapter.getData().size() == 3);
        assertEquals("Bravo", activity.songAdapter.getData().get(0).title);
        assertEquals("Second", activity.mTvTitle.getText().toString());
    }

    @Test
    public void lastAddedListsTheNewestSongsFirst() throws Exception {
        PlaylistLastAddedActivity activity = Robolectric.buildActivity(PlaylistLastAddedActivity.class).setup().get();
        waitUntil(() -> activity.songAdapter.getData().size() == 5);
        assertEquals("Bravo", activity.songAdapter.getData().get(0).title);
        // Following the date_added order, Bravo, Delta, Charlie and Alpha come first to fourth, so
        // index 3 is Alpha and Echo is last.
        assertEquals("Alpha", activity.songAdapter.getData().get(3).title);
        assertEquals(app.getString(R.string.last_added), activity.mTvTitle.getText().toString());
    }

    @Test
    public void playlistDetailListsThePlaylistsSongs() throws Exception {
        Playlist road = new Playlist("p1", "Road");
        // The playlist takes all five songs in the order getSongs returns them, and the screen
        // must show that same order.
        road.songs.addAll(FolderUtils.getSongs(app));
        List<Playlist> playlists = PlaylistManager.getPlaylists(app);
        playlists.add(road);
        PlaylistManager.savePlaylists(app, playlists);

        // The playlist is found by its id "p1", passed as KEY_DATA_ID.
        Intent intent = new Intent(app, PlaylistDetailActivity.class).putExtra("KEY_DATA_ID", "p1");
        PlaylistDetailActivity activity = Robolectric.buildActivity(PlaylistDetailActivity.class, intent).setup().get();
        waitUntil(() -> activity.songAdapter.getData().size() == 5);
        assertEquals(road.songs, activity.songAdapter.getData());
        assertEquals("Road", activity.mTvToolbarTitle.getText().toString());
    }
}
