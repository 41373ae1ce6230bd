// Stand-in for Google Mobile Ads (see MobileAds): loadAds reports ERROR_CODE_NO_FILL on the main
// looper, unless a test set MobileAds.fillForTests; then each requested native ad is an empty
// UnifiedNativeAd.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {

    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Builder builder) {
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    public void loadAds(AdRequest request, final int maxAds) {
        final boolean fill = MobileAds.fillForTests;
        MobileAds.post(() -> {
            if (!fill) {
                adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
                return;
            }
            // When fill is on, exactly maxAds ads are delivered here, one after another, before
            // onAdLoaded. The library may deliver fewer than maxAds.
            for (int i = 0; i < maxAds; i++) {
                nativeListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd());
            }
            adListener.onAdLoaded();
        });
    }

    public static class Builder {
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeListener;
        AdListener adListener = new AdListener() {
        };

        /**
         * The context and ad unit id are ignored here, while the library's builder uses them to
         * make the request.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
