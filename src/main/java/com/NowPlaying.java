package com;

/** What another player is playing, as its broadcasts tell it. */
public class NowPlaying {
    public TrackInfo info;
    public boolean isPlaying;
    public String appName;

    /**
     * A plain mutable holder; each field may be reassigned after construction.
     */
    public NowPlaying(TrackInfo info, boolean isPlaying, String appName) {
        this.info = info;
        this.isPlaying = isPlaying;
        this.appName = appName;
    }
}
