// Stand-in for Google Mobile Ads' RewardItem: the reward for watching a rewarded ad; the code reads
// nothing from it.
package com.google.android.gms.ads.rewarded;

/**
 * A reward handed to OnUserEarnedRewardListener.
 */
public class RewardItem {
    RewardItem() {
    }
}
