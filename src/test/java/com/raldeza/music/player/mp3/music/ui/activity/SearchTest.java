/*
 * Fills a two-song library, one song with a Chinese title, and runs three searches on the search
 * screen, checking the song, artist and album results. Each search sets the text field and waits
 * for the screen's search task to finish, so the results are read only after that search has run.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import static com.raldeza.music.player.mp3.music.MusicLibraryStandIn.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.AsyncTask;

import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;
import com.raldeza.music.player.mp3.music.PlayerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Search matches song titles and artists, artist names, album titles, and Chinese titles by pinyin. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayerStandIn.Controller.class, PlayerStandIn.Transport.class})
public class SearchTest {
    // Built inside the test, after the library is installed.
    SearchActivity activity;

    private void search(String text) throws Exception {
        activity.mEtSearch.setText(text);
        waitUntil(() -> activity.searchTask.getStatus() == AsyncTask.Status.FINISHED);
    }

    @Test
    public void findsSongsArtistsAlbumsAndPinyin() throws Exception {
        MusicLibraryStandIn.install(new Object[]{1, "Alpha", "Bob", "10", "Cloud", "100", 100},
                new Object[]{2, "月亮", "Mei", "11", "Night", "101", 200});
        PlayerStandIn.connect();
        activity = Robolectric.buildActivity(SearchActivity.class).setup().get();

        // Lowercase "bob" must find the artist "Bob", both as the artist result and as the song
        // Alpha by that artist.
        search("bob");
        assertEquals("Alpha", activity.songAdapter.getData().get(0).title);
        assertEquals("Bob", activity.artistAdapter.getData().get(0).getName());
        // "CLOUD" matches the album "Cloud" regardless of case. Alpha is on that album, yet the
        // song results stay empty.
        search("CLOUD");
        assertEquals("Cloud", activity.albumAdapter.getData().get(0).getTitle());
        assertTrue(activity.songAdapter.getData().isEmpty());
        // The pinyin query must match the Chinese title and nothing else: 1 song.
        search("liang");
        assertEquals(1, activity.songAdapter.getData().size());
        assertEquals("月亮", activity.songAdapter.getData().get(0).title);
    }
}
