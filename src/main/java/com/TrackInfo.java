package com;

/** Title, artist and album id of the track another player reports. */
public class TrackInfo {
    public final String title;
    public final String artist;
    public final long albumId;

    /**
     * The track argument becomes title.
     */
    public TrackInfo(String track, String artist, long albumId) {
        this.title = track;
        this.artist = artist;
        this.albumId = albumId;
    }
}
