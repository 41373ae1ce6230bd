/*
 * Keeps one int per song id in the private play_counts preferences; add bumps a count under a
 * class-wide lock, and getSongIds returns up to MAX_SIZE ids by descending count.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** How often each song was played (song id to count), for the most played list. */
public class FavoriteStore {

    static final int MAX_SIZE = 100;

    private final SharedPreferences counts;

    private FavoriteStore(Context context) {
        counts = context.getSharedPreferences("play_counts", Context.MODE_PRIVATE);
    }

    public static FavoriteStore getInstance(Context context) {
        return new FavoriteStore(context);
    }

    public void add(String songId) {
        synchronized (FavoriteStore.class) {
            // getInstance returns a new object each call, so the lock is on the class, and commit
            // writes before it is released.
            counts.edit().putInt(songId, counts.getInt(songId, 0) + 1).commit();
        }
    }

    /** Ids by play count, highest first. */
    public List<String> getSongIds() {
        List<Map.Entry<String, ?>> entries = new ArrayList<>(counts.getAll().entrySet());
        Collections.sort(entries, (a, b) -> Integer.compare((Integer) b.getValue(), (Integer) a.getValue()));
        List<String> ids = new ArrayList<>();
        // With 150 counted songs, only the 100 most played return.
        for (int i = 0; i < entries.size() && i < MAX_SIZE; i++) {
            ids.add(entries.get(i).getKey());
        }
        return ids;
    }
}
