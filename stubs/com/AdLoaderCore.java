// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

import android.content.Context;

/** Loads a native ad: no ad network can be reached here, so every load ends with "no fill". */
public class AdLoaderCore {
    public final AdLoaderConfig config;
    public final Context context;
    public final LoadStatus loadStatus = new LoadStatus();
    public final ConfigLoader configLoader = new ConfigLoader(this);
    public AdLoaderCallback callback;
    public boolean destroyed;

    public AdLoaderCore(AdLoaderConfig config) {
        this.config = config;
        this.context = config.context;
    }

    public boolean requiresConfig(String placementId) {
        return true;
    }

    public void proceedLoad() {
        loadDirectly();
    }

    public void loadDirectly() {
        reportError(1001, AdErrorType.NO_FILL, "No fill");
    }

    public void reportError(int code, AdErrorType type, String message) {
        loadStatus.state = LoadStatus.State.IDLE;
        android.util.Log.w("AudienceNetwork", config.placementId + ": " + code + " " + type + " " + message);
    }

    public void destroy() {
        destroyed = true;
    }
}
