// Stand-in for Google Mobile Ads (see MobileAds): loadAd reports ERROR_CODE_NO_FILL on the main
// looper and isLoaded() stays false, unless a test set MobileAds.fillForTests; show() of a loaded
// ad then opens and closes it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        // The unit id is kept but never used; the real SDK loads ads for this unit.
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        final boolean fill = MobileAds.fillForTests;
        MobileAds.post(() -> {
            loaded = fill;
            if (fill) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        adListener.onAdOpened();
        MobileAds.post(() -> adListener.onAdClosed());
    }
}
