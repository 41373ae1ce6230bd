// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.Context;

import java.util.EnumSet;

/** A native ad loader's request: placement, asset types, payload and the ad it loads for. */
public class AdLoaderConfig {
    public final Context context;
    public final String placementId;
    public com.facebook.ads.n ad;
    public EnumSet<com.facebook.ads.k> assetTypes;
    public String adPayload;

    public AdLoaderConfig(Context context, com.facebook.ads.n ad, String placementId) {
        this.context = context;
        this.ad = ad;
        this.placementId = placementId;
    }

    public void attach(com.facebook.ads.n ad) {
        this.ad = ad;
    }
}
