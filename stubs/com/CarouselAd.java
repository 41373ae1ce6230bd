// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.Context;

/** A full-screen (carousel) ad's load state. */
public class CarouselAd {
    public final Context context;
    public final String placementId;
    public Object handler;
    public Object listener;
    public boolean showOnLoad;
    public boolean started;
    public boolean hasVideo;
    public boolean isLoaded;

    public CarouselAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }
}
