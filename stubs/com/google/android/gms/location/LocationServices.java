// Stand-in for Google Play services' LocationServices: the fused location client here hands on to
// Android's own LocationManager.
package com.google.android.gms.location;

import android.app.Activity;

/**
 * Entry point to the location client.
 */
public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
