// Stand-in for the Appodeal ads SDK: no ad network, so no ad is ever loaded or shown.
package com.appodeal.ads;

import android.app.Activity;

/**
 * Ad calls that show nothing.
 */
public class Appodeal {
    public static final int BANNER_VIEW = 64;

    /**
     * No banner is ever loaded, so the view id is not needed.
     */
    public static void setBannerViewId(int bannerViewId) {
    }

    /**
     * Nothing is loaded, so nothing is shown.
     */
    public static void show(Activity activity, int adTypes) {
    }

    /**
     * No interstitial is ever loaded or shown, so the callbacks are never called and not kept.
     */
    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
    }

    /**
     * Always false here, whereas the SDK reports whether an ad of the given types has loaded.
     */
    public static boolean isLoaded(int adTypes) {
        return false;
    }

    public static boolean canShow(int adTypes) {
        return false;
    }
}
