// Stand-in: a piece of the Facebook Audience Network internals copied into this package (ad
// services are not rebuilt here; ads never load); only the copies use it.
package com;

public interface InterstitialAdListener {
    void onCacheFailed();

    void onCacheSucceeded();
}
