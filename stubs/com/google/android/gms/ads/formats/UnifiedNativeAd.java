// Stand-in for Google Mobile Ads (see MobileAds): a native ad arrives only when a test set
// MobileAds.fillForTests, and then holds what the test puts in its fields.
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    public String store;
    public String advertiser;
    public String headline;
    public String body;
    public String callToAction;
    public Double starRating;
    public NativeAd.Image icon;
    public boolean destroyed;

    public String getStore() {
        return store;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public Double getStarRating() {
        return starRating;
    }

    public NativeAd.Image getIcon() {
        return icon;
    }

    public void destroy() {
        // Only sets the flag; the real call frees the ad's resources.
        destroyed = true;
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
