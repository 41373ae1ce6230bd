package com;

/** A screen that can start the built-in player on the queue just set. */
public interface MusicPlayerHost {
    /**
     * The queue must already be set; implementations start the built-in player on it.
     */
    void startPlayback();
}
