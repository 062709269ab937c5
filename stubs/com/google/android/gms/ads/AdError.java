// Stand-in for Google Mobile Ads' AdError: why an ad could not be loaded or shown.
package com.google.android.gms.ads;

/**
 * An ad failure with its message.
 */
public class AdError {
    /**
     * Only a message is kept; the SDK's AdError also carries a code and a domain.
     */
    private final String message;

    AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
