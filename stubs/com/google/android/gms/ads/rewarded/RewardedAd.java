// Stand-in for Google Mobile Ads (see MobileAds): loadAd reports ERROR_CODE_NO_FILL on the main
// looper and isLoaded() stays false, unless a test set MobileAds.fillForTests. show() of a loaded
// ad closes it on the main looper without a reward; a test may call the kept callback itself.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedAd {

    private boolean loaded;
    public RewardedAdCallback showCallback;

    /**
     * The ad unit id is dropped; the real ad loads from it.
     */
    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, final RewardedAdLoadCallback callback) {
        final boolean fill = MobileAds.fillForTests;
        MobileAds.post(() -> {
            loaded = fill;
            if (fill) {
                callback.onRewardedAdLoaded();
            } else {
                callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, final RewardedAdCallback callback) {
        if (!loaded) {
            return;
        }
        loaded = false;
        showCallback = callback;
        MobileAds.post(callback::onRewardedAdClosed);
    }
}
