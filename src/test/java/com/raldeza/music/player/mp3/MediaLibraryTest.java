package com.raldeza.music.player.mp3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;

import com.Album;
import com.Artist;
import com.FavoriteStore;
import com.FolderUtils;
import com.PlayHistory;
import com.Song;
import com.raldeza.music.player.mp3.music.MusicLibraryStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MediaLibraryTest {

    private Context context;
    private MusicLibraryStandIn provider;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Registering under MediaStore.AUTHORITY makes FolderUtils' queries on the media URIs
        // reach these rows.
        provider = Robolectric.setupContentProvider(MusicLibraryStandIn.class, MediaStore.AUTHORITY);
        row(provider, 1, "Blue", "Ann", 1, "Sky", 10, 100, 1);
        row(provider, 2, "Alpha", "Ann", 1, "Sea", 11, 300, 1);
        row(provider, 3, "Clock", "Bob", 2, "Time", 12, 200, 1);
        row(provider, 4, "Ring", "Phone", 3, "Tones", 13, 400, 0);
        // Song lists sort by title ignoring case, which gives Alpha, Blue, Clock.
        FolderUtils.setSongSortOrder(context, "title COLLATE NOCASE ASC");
    }

    private static void row(MusicLibraryStandIn provider, long id, String title, String artist, long artistId,
                            String album, long albumId, long dateAdded, int isMusic) {
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("title", title);
        v.put("artist", artist);
        v.put("artist_id", artistId);
        v.put("album", album);
        v.put("album_id", albumId);
        // Each row's path is /music/ plus its title plus .mp3, and its duration is 1000 times its
        // id. For id 1 that is /music/Blue.mp3 and 1000.
        v.put("_data", "/music/" + title + ".mp3");
        v.put("duration", 1000 * id);
        v.put("date_added", dateAdded);
        v.put("is_music", isMusic);
        provider.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, v);
    }

    private static List<String> titles(List<Song> songs) {
        List<String> titles = new ArrayList<>();
        for (Song song : songs) {
            titles.add(song.title);
        }
        return titles;
    }

    @Test
    public void mediaStoreGivesSongsAlbumsAndArtists() {
        assertEquals(List.of("Alpha", "Blue", "Clock"), titles(FolderUtils.getSongs(context)));
        // Last added orders by date_added, highest first: Alpha 300, Clock 200, Blue 100. Ring's
        // 400 would lead, but it is not music.
        assertEquals(List.of("Alpha", "Clock", "Blue"), titles(FolderUtils.getLastAddedSongs(context)));

        List<Album> albums = FolderUtils.getAlbums(context);
        // Without the Tones/Phone row, three albums (Sky, Sea, Time) and two artists (Ann, Bob)
        // remain.
        assertEquals(3, albums.size());
        assertEquals("Sky", FolderUtils.getAlbum(context, "10").getTitle());
        assertEquals("Ann", FolderUtils.getAlbum(context, "10").getArtist());

        List<Artist> artists = FolderUtils.getArtists(context);
        assertEquals(2, artists.size());
        Artist ann = FolderUtils.getArtist(context, "1");
        assertEquals("Ann", ann.getName());
        assertEquals(List.of("Alpha", "Blue"), titles(ann.getSongs()));

        assertEquals("Alpha", FolderUtils.getSongById(context, "2").title);
        // Lookup by path finds Blue's row and returns id 1. An id with no row, 99, gives the
        // shared Song.EMPTY instance rather than null.
        assertEquals("1", FolderUtils.getSongByIdOrPath(context, "/music/Blue.mp3").id);
        assertSame(Song.EMPTY, FolderUtils.getSongByIdOrPath(context, "99"));
    }

    @Test
    public void playsFillRecentlyAndMostPlayed() {
        PlayHistory.getInstance(context).add("1");
        PlayHistory.getInstance(context).add("3");
        PlayHistory.getInstance(context).add("1");
        FavoriteStore.getInstance(context).add("3");
        FavoriteStore.getInstance(context).add("1");
        FavoriteStore.getInstance(context).add("3");

        // Both lists contain only ids 1 and 3. Most played puts Clock before Blue, matching
        // FavoriteStore's counts, where 3 is added twice and 1 once. PlayHistory has 1 twice and 3
        // once.
        assertEquals(List.of("Blue", "Clock"), titles(FolderUtils.getRecentlyPlayedSongs(context)));
        assertEquals(List.of("Clock", "Blue"), titles(FolderUtils.getMostPlayedSongs(context)));
    }
}
