package com;

import java.util.ArrayList;
import java.util.List;

/** The songs of one MediaStore album. */
public class Album {

    public final String id;
    public final String title;
    /**
     * Order matters, because the first song supplies both the artist and the artwork.
     */
    public final List<Song> songs = new ArrayList<>();

    public Album(String id, String title) {
        this.id = id;
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return title;
    }

    public String getArtist() {
        // An album with no songs gives an empty artist, not null.
        return songs.isEmpty() ? "" : songs.get(0).artist;
    }

    /** The Glide model of the cover: the first song (its embedded picture or the album art). */
    public Object getArtwork() {
        // Null when the album has no songs, so callers must accept a null model.
        return songs.isEmpty() ? null : songs.get(0);
    }
}
