/*
 * One shared list of playback listeners, each told the position, duration and playing state. The
 * copy-on-write list allows adding or removing listeners while another thread iterates it.
 */
package com;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners of another player's position and duration. */
public class ListenerRegistry {
    public static final ListenerRegistry instance = new ListenerRegistry();
    public final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static ListenerRegistry getInstance() {
        return instance;
    }

    public interface Listener {
        void onPlaybackUpdate(long position, long duration, boolean playing);
    }
}
