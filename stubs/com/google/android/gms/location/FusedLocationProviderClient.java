// Stand-in for Google Play services' FusedLocationProviderClient: the last known location comes
// from Android's LocationManager (GPS, then network, then passive provider).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Tasks;

/**
 * Reads the device's last known location.
 */
public class FusedLocationProviderClient {
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    /**
     * The first last known location of the providers in turn, or null when none has one; the task
     * completes on the main looper and fails without location permission.
     */
    public Task<Location> getLastLocation() {
        // Reads LocationManager's last known fixes in a fixed provider order, unlike the real
        // client, which asks the fused location provider of Google Play services.
        return Tasks.call(TaskExecutors.MAIN_THREAD, () -> {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : PROVIDERS) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            }
            return null;
        });
    }
}
