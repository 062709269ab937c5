// Stand-in for Google Mobile Ads' LoadAdError: why an ad could not be loaded (the rewarded ad
// stand-in always loads, so nothing makes one here).
package com.google.android.gms.ads;

/**
 * A load failure.
 */
public class LoadAdError extends AdError {
    LoadAdError(String message) {
        super(message);
    }
}
