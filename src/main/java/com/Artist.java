/*
 * One artist's albums, with accessors for the first album and for all the songs.
 */
package com;

import java.util.ArrayList;
import java.util.List;

/** The albums of one MediaStore artist. */
public class Artist {

    public final String id;
    public final String name;
    public final List<Album> albums = new ArrayList<>();

    public Artist(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Album getFirstAlbum() {
        // Null when no album has been added.
        return albums.isEmpty() ? null : albums.get(0);
    }

    public List<Song> getSongs() {
        // A new list on each call, filled album by album in list order; it is empty when there are
        // no albums.
        List<Song> songs = new ArrayList<>();
        for (Album album : albums) {
            songs.addAll(album.songs);
        }
        return songs;
    }
}
