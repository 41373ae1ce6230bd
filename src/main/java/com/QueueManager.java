package com;

import android.annotation.SuppressLint;
import android.app.Application;

import java.util.ArrayList;
import java.util.List;

/**
 * The showing queue: the songs in the order the user chose them (AppPlayer's playing queue is its
 * possibly shuffled copy). Saved under TABLE_MUSIC_LATEST_SHOWING_QUEUE.
 */
public class QueueManager {

    public static final String TABLE_SHOWING_QUEUE = "TABLE_MUSIC_LATEST_SHOWING_QUEUE";

    /**
     * Must be set before saveQueue or playAll runs; it is the context for saving and for toasts.
     */
    @SuppressLint("StaticFieldLeak")
    public static Application application;
    public static final List<Song> showingQueue = new ArrayList<>();

    /** A copy the caller may edit and hand back to saveQueue. */
    public static List<Song> getQueue() {
        synchronized (showingQueue) {
            // The copy is taken under the lock, so callers can iterate and edit it without holding
            // it.
            return new ArrayList<>(showingQueue);
        }
    }

    public static void saveQueue(List<Song> songs) {
        // Copied before locking, so later changes to the caller's list do not reach the queue. A
        // null list throws here.
        List<Song> copy = new ArrayList<>(songs);
        synchronized (showingQueue) {
            showingQueue.clear();
            showingQueue.addAll(copy);
        }
        // Stores the private copy, so the saved list matches what was just set.
        FolderUtils.saveList(application, TABLE_SHOWING_QUEUE, copy);
    }

    /** The queue becomes songs and the player reloads it, keeping current (null: the first). */
    public static void setQueue(List<Song> songs, Song current) {
        // Order matters: the showing queue is saved before the player reloads it.
        saveQueue(songs);
        AppPlayer.loadQueue(current);
    }

    public static void removeSongs(List<Song> songs) {
        List<Song> queue = getQueue();
        // removeAll uses Song.equals, so songs match by id and every copy of each is removed.
        queue.removeAll(songs);
        saveQueue(queue);
    }

    /** A new order; the player follows it unless it shuffles. */
    public static void updateOrder(List<Song> songs, Song current) {
        saveQueue(songs);
        // In mode 1 only the saved order changes; the player's queue is left as it is.
        if (AppPlayer.getPlayMode() != 1) {
            AppPlayer.loadQueue(current);
        }
    }
}
