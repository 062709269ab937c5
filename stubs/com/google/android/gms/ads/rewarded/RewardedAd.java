// Stand-in for Google Mobile Ads' RewardedAd: no ad network; a load always yields an ad, and
// showing it opens the AdActivity stand-in; closing that gives the reward, then the dismissal.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

/**
 * A loaded rewarded ad; it can be shown once.
 */
public class RewardedAd {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FullScreenContentCallback fullScreenContentCallback;

    private RewardedAd() {
    }

    /**
     * Hands a new ad to the callback on the main looper, after this call returns.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        // Ignores the context, ad unit id and request and never reports a failure, unlike the real
        // load, which fetches an ad and may call onAdFailedToLoad.
        mainHandler.post(() -> loadCallback.onAdLoaded(new RewardedAd()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
        this.fullScreenContentCallback = fullScreenContentCallback;
    }

    /**
     * Opens the ad screen and tells the content callback (when set) the ad was shown; when the
     * user closes the screen, gives the reward, then tells the callback the ad was dismissed.
     */
    public void show(Activity activity, OnUserEarnedRewardListener userEarnedRewardListener) {
        // The reward comes on every close of the ad screen, unlike the real ad, which gives it
        // only once the user has earned it.
        AdActivity.onClose = () -> {
            userEarnedRewardListener.onUserEarnedReward(new RewardItem());
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdDismissedFullScreenContent();
            }
        };
        activity.startActivity(new Intent(activity, AdActivity.class));
        mainHandler.post(() -> {
            if (fullScreenContentCallback != null) {
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
        });
    }
}
