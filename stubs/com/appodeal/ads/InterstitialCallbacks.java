// Stand-in for the Appodeal ads SDK's InterstitialCallbacks: interstitial ad events (the Appodeal
// stand-in never has an ad, so none is called).
package com.appodeal.ads;

/**
 * Interstitial ad events.
 */
public interface InterstitialCallbacks {
    void onInterstitialLoaded(boolean value);

    void onInterstitialFailedToLoad();

    void onInterstitialShown();

    void onInterstitialShowFailed();

    void onInterstitialClicked();

    void onInterstitialClosed();

    void onInterstitialExpired();
}
