/*
 * getInstance builds a new instance on the application context each time; add reads the stored id
 * list, moves the id to the front, trims the list to 100 and writes it back.
 */
package com;

import android.content.Context;

import java.util.List;

/** Ids of the songs played last, newest first, each once; kept in the store. */
public class PlayHistory {

    static final String TABLE = "TABLE_PLAY_HISTORY";
    static final int MAX_SIZE = 100;

    private final Context context;

    private PlayHistory(Context context) {
        this.context = context;
    }

    public static PlayHistory getInstance(Context context) {
        return new PlayHistory(context.getApplicationContext());
    }

    public void add(String songId) {
        // The lock is on the class because instances are never shared, so it serialises this
        // read-modify-write across all of them.
        synchronized (PlayHistory.class) {
            List<String> ids = getSongIds();
            // Removing before inserting keeps each id once; e.g. [b, a, c] plus a gives [a, b, c].
            ids.remove(songId);
            ids.add(0, songId);
            while (ids.size() > MAX_SIZE) {
                ids.remove(ids.size() - 1);
            }
            FolderUtils.saveList(context, TABLE, ids);
        }
    }

    public List<String> getSongIds() {
        return FolderUtils.readTable(context, TABLE, String.class);
    }
}
