/*
 * Plain song record that converts to and from MediaMetadataCompat, carrying the album id under a
 * custom key, and compares by id alone. playAll is the entry point for playing a list: it rejects
 * a null or empty list with a toast, otherwise replaces the showing queue and lets the host start
 * playback.
 */
package com;

import android.support.v4.media.MediaMetadataCompat;
import android.widget.Toast;

import com.raldeza.music.player.mp3.R;

import java.util.List;

/**
 * A song of the MediaStore (id = its numeric _ID) or, for a file MediaStore does not list, of the
 * file itself (id = its path).
 */
public class Song {

    /**
     * Placeholder whose ids and path are "-1" and whose duration is 0; it equals any other song
     * with id "-1".
     */
    public static final Song EMPTY = new Song("-1", "", "", "", "-1", "", "-1", 0);

    /**
     * Custom metadata key that carries albumId out through toMediaMetadata and back in through
     * fromMetadata.
     */
    static final String KEY_ALBUM_ID = "com.raldeza.music.player.mp3.ALBUM_ID";

    public String id;
    public String title;
    public String artist;
    public String artistId;
    public String album;
    public String albumId;
    public String path;
    /** In milliseconds. */
    public long duration;

    public Song() {
    }

    public Song(String id, String title, String artist, String artistId, String album, String albumId, String path, long duration) {
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.artistId = artistId;
        this.album = album;
        this.albumId = albumId;
        this.path = path;
        this.duration = duration;
    }

    public MediaMetadataCompat toMediaMetadata() {
        return new MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, id)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, path)
                .putString(KEY_ALBUM_ID, albumId)
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
                .build();
    }

    public static Song fromMetadata(MediaMetadataCompat metadata) {
        // artistId is not written to the metadata, so a round trip gives null for it; getLong
        // yields 0 when duration is absent.
        return new Song(metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID),
                metadata.getString(MediaMetadataCompat.METADATA_KEY_TITLE),
                metadata.getString(MediaMetadataCompat.METADATA_KEY_ARTIST), null,
                metadata.getString(MediaMetadataCompat.METADATA_KEY_ALBUM),
                metadata.getString(KEY_ALBUM_ID),
                metadata.getString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI),
                metadata.getLong(MediaMetadataCompat.METADATA_KEY_DURATION));
    }

    /** Plays songs from the first: the showing queue becomes songs, then the host starts playback. */
    public static void playAll(MusicPlayerHost host, List<Song> songs) {
        if (songs == null || songs.isEmpty()) {
            // Uses QueueManager.application, which must be set before playAll is called.
            Toast.makeText(QueueManager.application, R.string.toast_nothing_to_play, Toast.LENGTH_SHORT).show();
            return;
        }
        // A null current makes the player start at the first song.
        QueueManager.setQueue(songs, null);
        host.startPlayback();
    }

    @Override
    public boolean equals(Object obj) {
        // Only ids count, so two records with the same id are equal even if their titles differ; a
        // song with a null id equals nothing, not even itself.
        return obj instanceof Song && id != null && id.equals(((Song) obj).id);
    }

    @Override
    public int hashCode() {
        // Matches equals: equal ids give equal hashes, and a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }
}
