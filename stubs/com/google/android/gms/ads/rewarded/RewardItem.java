// Stand-in for Google Mobile Ads (see MobileAds): the stand-in never grants a reward.
package com.google.android.gms.ads.rewarded;

/**
 * No getType or getAmount here, unlike the real interface.
 */
public interface RewardItem {
}
