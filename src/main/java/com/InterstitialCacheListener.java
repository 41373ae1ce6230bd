/*
 * Turns the result of caching an interstitial's media into the ad's load outcome. Both cache
 * callbacks go through onCacheFinished. That method reports an error and stops when a failure is
 * treated as fatal for the ad's context. Otherwise it marks the ad loaded and notifies the
 * listener.
 */
package com;

import java.util.EnumSet;

public class InterstitialCacheListener implements InterstitialAdListener {
    public final CarouselAd interstitial;
    public final EnumSet adTypes;

    public InterstitialCacheListener(CarouselAd carouselAd, EnumSet adTypes) {
        this.interstitial = carouselAd;
        this.adTypes = adTypes;
    }

    public final void onCacheFinished(boolean success) {
        // A failed cache is fatal only when AdCacheUtils says so for this context. Otherwise the
        // ad still loads, just without video.
        if (!success && AdCacheUtils.shouldFailOnCacheError(interstitial.context)) {
            CarouselAd ad = interstitial;
            ((InterstitialAdapter.Listener) ad.listener).onError(ad, com.facebook.ads.d.d);
            return;
        }
        // Video counts as available only when caching succeeded and VIDEO was among the requested
        // ad types.
        interstitial.hasVideo = success && adTypes.contains(com.facebook.ads.k.VIDEO);
        CarouselAd ad = interstitial;
        ad.isLoaded = true;
        ((InterstitialAdapter.Listener) ad.listener).onLoaded(ad);
    }

    @Override
    public void onCacheFailed() {
        if (AdCacheUtils.isCacheErrorLoggingEnabled(interstitial.context)) {
            // The error is logged only when cache-error logging is enabled for this context. The
            // result is still passed on below either way.
            AdLogger.logError(interstitial.context, "cache", 2103, new Exception("Interstitial video cache failed"));
        }
        onCacheFinished(false);
    }

    @Override
    public void onCacheSucceeded() {
        onCacheFinished(true);
    }

}
