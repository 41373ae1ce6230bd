package com;

import com.google.android.gms.ads.InterstitialAd;

/**
 * AdLoader's interstitial events. Each new ad instance is handed on as onAdCreated, and a
 * close as onInterstitialClosed; the other hooks do nothing by default.
 */
public abstract class InterstitialLoadCallback {

    /**
     * Subclasses must handle a new ad instance and a close; the other hooks are optional.
     */
    public abstract void onAdCreated(InterstitialAd ad);

    public abstract void onInterstitialClosed();

    public void onAdClicked() {
    }

    public void onAdFailedToLoad() {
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
