// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

/** Hands a fetch's outcome to its ad. */
public class AdCoreListener {
    public final AdCore core;

    public AdCoreListener(AdCore core) {
        this.core = core;
    }

    public void onError(String message) {
        core.lastError = message;
        android.util.Log.w("AudienceNetwork", core.placementId + ": " + message);
    }
}
