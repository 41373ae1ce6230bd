// Stand-in for Google Mobile Ads (see MobileAds): the stand-in never calls onUserEarnedReward.
package com.google.android.gms.ads.rewarded;

/**
 * Lacks the real callback's opened and failed-to-show hooks.
 */
public abstract class RewardedAdCallback {

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);
}
