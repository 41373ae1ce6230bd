/*
 * Fills the library with three songs, opens the music home screen and finds its songs tab by
 * polling the fragment manager until the tab's adapter holds all three. It checks the first order
 * and the count label, then chooses sort by name in the sort dialog and waits for the list to be
 * reordered.
 */
package com.raldeza.music.player.mp3.music.ui.activity;

import static com.raldeza.music.player.mp3.music.MusicLibraryStandIn.waitUntil;
import static org.junit.Assert.assertEquals;

import com.Song;
import com.raldeza.music.player.mp3.R;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;
import com.raldeza.music.player.mp3.music.ui.fragment.SongFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The songs tab lists the MediaStore's songs, newest first, and the sort dialog reorders them by name. */
@RunWith(RobolectricTestRunner.class)
public class SongsTabTest {

    /**
     * Collects the titles in adapter order, so orders can be compared as plain lists.
     */
    private static List<String> titles(SongFragment fragment) {
        List<String> titles = new ArrayList<>();
        for (Song song : fragment.songAdapter.getData()) {
            titles.add(song.title);
        }
        return titles;
    }

    @Test
    public void songsAreListedAndTheSortDialogReordersThem() throws Exception {
        MusicLibraryStandIn.install(new Object[]{1, "Bravo", "Zed", "10", "Z", "100", 300},
                new Object[]{2, "alpha", "Yan", "11", "Y", "101", 100},
                new Object[]{3, "Charlie", "Xia", "12", "X", "102", 200});
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        SongFragment[] tab = new SongFragment[1];
        // The tab is found again on each poll and accepted only once its adapter holds all three
        // songs.
        waitUntil(() -> {
            activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof SongFragment)
                    .forEach(f -> tab[0] = (SongFragment) f);
            return tab[0] != null && tab[0].songAdapter != null && tab[0].songAdapter.getData().size() == 3;
        });
        // The first listing follows the last column in descending order: Bravo 300, Charlie 200,
        // alpha 100.
        assertEquals(List.of("Bravo", "Charlie", "alpha"), titles(tab[0]));
        assertEquals("(3)", tab[0].mTvSongCount.getText().toString());

        tab[0].getView().findViewById(R.id.iv_sort_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_song_name).performClick();
        // The reorder has not happened when the click returns, so the test waits for "alpha" to
        // come first.
        waitUntil(() -> titles(tab[0]).get(0).equals("alpha"));
        // Name order ignores case. Plain code-point order would put "alpha" last, since 'a' comes
        // after 'B' and 'C'.
        assertEquals(List.of("alpha", "Bravo", "Charlie"), titles(tab[0]));
    }
}
