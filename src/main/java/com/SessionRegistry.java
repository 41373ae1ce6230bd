/*
 * Process-wide holder of SessionListener objects, reached through instance or getInstance. The
 * list is copy-on-write, so listeners can be added or removed while another thread walks it.
 */
package com;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Listeners of other players' audio sessions and now-playing broadcasts. */
public class SessionRegistry {
    public static final SessionRegistry instance = new SessionRegistry();
    public final List<SessionListener> listeners = new CopyOnWriteArrayList<>();

    public static SessionRegistry getInstance() {
        return instance;
    }

    public interface SessionListener {
        void onPlayerStateChanged(int flags, String packageName, boolean isPlaying);

        void onNowPlayingChanged(NowPlaying nowPlaying);
    }
}
