// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

/** Fetches ads for a request; no ad network can be reached here, so each fetch fails. */
public class AdFetcher {
    public final Object fetchContext;
    public final AdRequest request;
    public AdCoreListener callback;

    public AdFetcher(Object fetchContext, AdRequest request) {
        this.fetchContext = fetchContext;
        this.request = request;
    }

    public void fetch(String payload) {
        if (callback != null) {
            callback.onError("No fill");
        }
    }
}
