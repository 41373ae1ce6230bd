package com;

/** The state a player's broadcast reports. */
public class PlaybackState extends NowPlaying {
    /**
     * A NowPlaying subtype with no fields or logic of its own.
     */
    public PlaybackState(TrackInfo info, boolean isPlaying, String appName) {
        super(info, isPlaying, appName);
    }
}
