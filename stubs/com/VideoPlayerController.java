// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.Context;
import android.view.View;

/** Plays a native ad's video while its view is attached and shown; here no video ever arrives. */
public class VideoPlayerController {
    public final Context context;
    public final com.facebook.ads.l mediaView;
    public VideoHost videoHost;
    public boolean attached;
    public boolean started;
    public boolean completed;
    public boolean autoplay;
    public boolean playing;
    public PlaybackListener listener;
    public VideoViewImpl.InflationListener inflationListener;
    public final ImageFetcher imageLoader = new ImageFetcher();
    public final ViewTracker viewTracker = new ViewTracker();

    public interface PlaybackListener {
        void a(boolean completed);
    }

    public interface VideoHost {
        View getVideoView();
    }

    /** Fetches the poster image; nothing is fetched here. */
    public static class ImageFetcher {
        public String url;

        public void load(String url, ControllerCallback callback) {
            this.url = url;
        }
    }

    public static class ViewTracker {
        public int impressions;

        public void reset() {
            impressions = 0;
        }
    }

    public VideoPlayerController(Context context, com.facebook.ads.l mediaView) {
        this.context = context;
        this.mediaView = mediaView;
    }

    /** Plays while attached and shown, once started, if there is a video. */
    public void update() {
        playing = videoHost != null && attached && started && !completed && mediaView.isShown();
    }

    public void start() {
        started = true;
        update();
    }
}
