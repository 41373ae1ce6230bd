// Stand-in for Google Mobile Ads (see MobileAds): no options are read.
package com.google.android.gms.ads.formats;

public class NativeAdOptions {

    NativeAdOptions() {
    }

    public static class Builder {
        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
