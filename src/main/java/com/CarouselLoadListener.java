/*
 * Receives the carousel's cache result and sends both outcomes to startLoad. startLoad either
 * marks the carousel started and passes it to the handler's load, or passes it to fail.
 */
package com;

import java.util.EnumSet;

public class CarouselLoadListener implements CarouselCacheListener {
    public final CarouselAd carousel;
    public final EnumSet flags;

    public CarouselLoadListener(CarouselAd carouselAd, EnumSet enumSet) {
        this.carousel = carouselAd;
        this.flags = enumSet;
    }

    @Override
    public void onSuccess() {
        startLoad(true);
    }

    @Override
    public void onFailure() {
        // The error is logged only when AdCacheUtils reports a cache error, and startLoad runs
        // either way.
        if (AdCacheUtils.hasCacheError(this.carousel.placementId)) {
            AdLogger.logError(this.carousel.placementId, "cache", 2101, new Exception("Interstitial carousel cache failed"));
        }
        startLoad(false);
    }

    public final void startLoad(boolean cacheSucceeded) {
        boolean showAllowed = !this.flags.contains(com.facebook.ads.k.NONE);
        // A failed cache still loads when the placement is not cached; only a failed cache with a
        // cached placement goes to fail.
        if (cacheSucceeded || !AdCacheUtils.isCached(this.carousel.placementId)) {
            this.carousel.showOnLoad = cacheSucceeded && showAllowed;
            this.carousel.started = true;
            ((CarouselController.Listener) this.carousel.handler).load(this.carousel);
            return;
        }
        ((CarouselController.Listener) this.carousel.handler).fail(this.carousel, com.facebook.ads.d.d);
    }
}
