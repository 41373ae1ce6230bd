/*
 * Holds the app-wide play queue and current index as static state, with queueLock guarding both.
 * loadQueue rebuilds the queue from QueueManager and shuffles it in mode 1. setQueue and
 * removeFromQueue replace or trim the queue. The skip methods move the index through offsetIndex,
 * which wraps around. Every one of these writes the queue and/or index back to storage.
 * application must be set before any call that reads preferences, saves or shows a toast.
 */
package com;

import android.annotation.SuppressLint;
import android.app.Application;
import android.widget.Toast;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.raldeza.music.player.mp3.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class AppPlayer {
    /**
     * The monitor every queue-touching method synchronizes on. offsetIndex does not lock by
     * itself, so call it only while holding this lock.
     */
    public static final Object queueLock = new Object();
    public static int playIndex = 0;
    public static List<Song> playQueue = new ArrayList<>();
    @SuppressLint("StaticFieldLeak")
    public static Application application;
    public static Random random = new Random();

    /**
     * Cycles the mode 0 → 1 → 2 → 0 and shows the matching toast. A stored mode outside 0–2 is
     * written back unchanged. The queue is then rebuilt so that shuffle is applied or undone.
     */
    public static void togglePlayMode() {
        int playMode = getPlayMode();
        int nextMode;
        int messageResId;
        switch (playMode) {
            default: {
                messageResId = 0;
                nextMode = playMode;
                break;
            }
            case 0: {
                messageResId = R.string.play_mode_shuffle;
                nextMode = 1;
                break;
            }
            case 1: {
                messageResId = R.string.play_mode_loop_single;
                nextMode = 2;
                break;
            }
            case 2: {
                messageResId = R.string.play_mode_loop_all;
                nextMode = 0;
                break;
            }
        }
        Toast.makeText(application, messageResId, Toast.LENGTH_SHORT).show();
        AppUtils.putIntPref(application, "PREF_PLAY_MODE", nextMode);
        LiveEventBus.get("CHANGE_PLAY_MODE").post(null);
        // The current song is read before the rebuild so loadQueue can find it in the new order
        // and keep it playing.
        loadQueue(getCurrentSong());
    }

    public static void saveLatestIndex() {
        AppUtils.putIntPref(application, "PREF_LATEST_PLAYING_MUSIC_INDEX", playIndex);
    }

    public static void saveQueue() {
        FolderUtils.saveList(application, "TABLE_MUSIC_LATEST_PLAYING_QUEUE", playQueue);
    }

    /**
     * Only the sign of offset matters, so the step is always one. With size 3, index 2 and +1
     * gives (2+1)%3 = 0, and index 0 with -1 wraps to 2. With 0 or 1 songs the index comes back
     * unchanged.
     */
    public static int offsetIndex(int offset) {
        int index = playIndex;
        try {
            if (playQueue.size() > 1) {
                if (offset >= 0) {
                    index++;
                    index %= playQueue.size();
                } else {
                    index--;
                    if (index < 0) index = playQueue.size() - 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            index = 0;
        }
        return index;
    }

    public static void loadQueue(Song current) {
        synchronized (queueLock) {
            // Takes a fresh copy of the queue into playQueue. Any previous shuffle is discarded
            // before mode 1 reshuffles.
            List<Song> list = QueueManager.getQueue();

            playQueue.clear();
            playQueue.addAll(list);

            // mode 1 is shuffle
            if (getPlayMode() == 1)
                Collections.shuffle(playQueue);

            // A current song missing from the new list gives indexOf −1, which is clamped to 0.
            // With no current song, shuffle starts at a random index; an empty list starts at 0.
            if (current != null)
                playIndex = Math.max(playQueue.indexOf(current), 0);
            else if (getPlayMode() != 1 || playQueue.isEmpty())
                playIndex = 0;
            else
                playIndex = random.nextInt(playQueue.size());

            saveQueue();
            saveLatestIndex();
        }
    }

    /**
     * current is re-read for each song because each removal shifts the index. If the removed song
     * was current, the index stays put, now pointing at the following song, and is clamped to the
     * last slot. For example, [A,B,C] at index 1 with B removed becomes [A,C] at index 1, which is
     * C. If the queue ends up empty, the index is -1.
     */
    public static void removeFromQueue(List<Song> deletedSongs) {
        synchronized (queueLock) {
            if (deletedSongs != null) {
                for (Song song : deletedSongs) {
                    Song current = getCurrentSong();

                    playQueue.remove(song);
                    if (playQueue.isEmpty())
                        playIndex = -1;
                    else
                        playIndex = song.equals(current) ? Math.min(playIndex, playQueue.size() - 1) : Math.max(playQueue.indexOf(current), 0);
                }

                saveQueue();
                saveLatestIndex();
            }
        }
    }

    public static void setQueue(List<Song> list, int newPlayIndex) {
        synchronized (queueLock) {
            playQueue.clear();
            playQueue.addAll(list);
            // A negative index becomes 0. An index past the end is kept, and getCurrentSong then
            // returns null for it.
            playIndex = Math.max(newPlayIndex, 0);
            saveQueue();
            saveLatestIndex();
        }
    }

    public static int getPlayIndex() {
        synchronized (queueLock) {
            return playIndex;
        }
    }

    /**
     * Returns null when the index is out of range, including the -1 left after removeFromQueue
     * empties the queue.
     */
    public static Song getCurrentSong() {
        synchronized (queueLock) {
            try {
                if (playIndex >= 0 && playIndex < playQueue.size())
                    return playQueue.get(playIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    public static Song getNextSong() {
        synchronized (queueLock) {
            try {
                int next = offsetIndex(1);
                if (next >= 0 && next < playQueue.size())
                    return playQueue.get(next);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Reads the mode from preferences each time, with 0 when the key is unset.
     */
    public static int getPlayMode() {
        return AppUtils.getIntPref(application, "PREF_PLAY_MODE", 0);
    }

    public static Song getPreviousSong() {
        synchronized (queueLock) {
            try {
                int previous = offsetIndex(-1);
                if (previous >= 0 && previous < playQueue.size())
                    return playQueue.get(previous);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * Returns a snapshot so callers can iterate without holding queueLock while the live list
     * changes.
     */
    public static List<Song> getQueueCopy() {
        synchronized (queueLock) {
            return new ArrayList<>(playQueue);
        }
    }

    public static boolean isQueueEmpty() {
        synchronized (queueLock) {
            return playQueue.isEmpty();
        }
    }

    /**
     * Wraps from the last song to the first. The new index is persisted right away.
     */
    public static void skipToNext() {
        synchronized (queueLock) {
            playIndex = offsetIndex(1);
            saveLatestIndex();
        }
    }

    public static void skipToPrevious() {
        synchronized (queueLock) {
            playIndex = offsetIndex(-1);
            saveLatestIndex();
        }
    }
}
