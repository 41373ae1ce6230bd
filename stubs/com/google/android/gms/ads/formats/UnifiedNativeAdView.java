// Stand-in for Google Mobile Ads (see MobileAds): a frame that keeps the ad and the part views
// registered with it; it tracks no clicks or impressions.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAd nativeAd;
    public View callToActionView;
    public View headlineView;
    public MediaView mediaView;
    public View storeView;
    public View advertiserView;
    public View starRatingView;
    public View bodyView;

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public void setStoreView(View view) {
        storeView = view;
    }

    public void setAdvertiserView(View view) {
        advertiserView = view;
    }

    public void setStarRatingView(View view) {
        starRatingView = view;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public void setNativeAd(UnifiedNativeAd ad) {
        // This only stores the ad. The library's view also registers it for impression and click
        // tracking on the part views set earlier.
        nativeAd = ad;
    }
}
