// Stand-in for Google Mobile Ads' AdRequest: an empty request; the ad stand-ins need nothing in it.
package com.google.android.gms.ads;

/**
 * A request for an ad.
 */
public class AdRequest {
    private AdRequest() {
    }

    /**
     * Builds an AdRequest.
     */
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
