/*
 * Models a playlist with an id, a name and a mutable song list, and holds helpers for the favorite
 * playlist and for playing a whole list. Equality and hashing use only the id, so a new instance
 * built with the favorite's id matches the stored favorite.
 */
package com;

import android.content.Context;
import android.widget.Toast;

import com.raldeza.music.player.mp3.R;

import java.util.ArrayList;

/**
 * Model used to represent a list of songs.
 *
 */

public class Playlist {

    /**
     * Shared, non-final and mutable, with id "-1". It is equal to any other playlist whose id is
     * "-1".
     */
    static public Playlist EMPTY_PLAYLIST = new Playlist("-1", "EMPTY");


    public static Playlist createFavorite(Context context) {
        String favName = context.getString(R.string.favorite);
        return new Playlist("DefaultPlaylist", favName);
    }

    /**
     * Only the id "DefaultPlaylist" decides the match, because equals ignores the localized name.
     * A null playlist gives false.
     */
    public static boolean isFavorite(Context mContext, Playlist playlist) {
        if (playlist != null) {
            String favName = mContext.getString(R.string.favorite);
            Playlist myPlaylist = new Playlist("DefaultPlaylist", favName);
            if (playlist.equals(myPlaylist)) {
                return true;
            }
        }

        return false;
    }

    public ArrayList<Song> songs;
    public String id;

    public String name;

    public Playlist() {
        songs = new ArrayList<>();
    }

    public Playlist(String id) {
        songs = new ArrayList<>();
        this.id = id;
    }

    public Playlist(String id, String name) {
        songs = new ArrayList<>();
        this.id = id;
        this.name = name;
    }

    /**
     * A null playlist throws NullPointerException here. A non-empty list replaces the queue with
     * its songs and starts playback. An empty list shows a short toast and leaves the queue
     * unchanged.
     */
    public static void playAll(BasePlaybackActivity activity, Playlist playlist) {
        if (!playlist.songs.isEmpty()) {
            // invoke play queue
            QueueManager.setQueue(playlist.songs, null);
            activity.startPlayback();
        } else {
            Toast.makeText(activity, R.string.toast_nothing_to_play, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof Playlist) {
            String id = ((Playlist) obj).id;
            // Names and songs are ignored, and a null id on either side gives false. This agrees
            // with hashCode, which maps a null id to 0.
            return id != null && this.id != null && this.id.equals(id);
        }

        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return (id == null ? 0 : id.hashCode());
    }
}
