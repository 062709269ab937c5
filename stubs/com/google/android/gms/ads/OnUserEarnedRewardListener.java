// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener: told when a rewarded ad has been
// watched (see RewardedAd).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * Gets the reward of a watched ad.
 */
public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
