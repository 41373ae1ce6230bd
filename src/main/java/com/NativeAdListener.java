package com;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * AdLoader's native ad events: each loaded ad reaches onUnifiedNativeAdLoaded; the other hooks do
 * nothing by default.
 */
public abstract class NativeAdListener {

    /**
     * The only hook subclasses must write; the rest are optional overrides.
     */
    public abstract void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);

    public void onAdClicked() {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
