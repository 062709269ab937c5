// Stand-in for Google Mobile Ads' RewardedAdLoadCallback: told when RewardedAd.load has an ad (the
// stand-in always has one) or failed.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

/**
 * Load results; each does nothing unless overridden.
 */
public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
