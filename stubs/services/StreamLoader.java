// Stand-in for Play Services' GoogleApiAvailabilityLight (plain name services.StreamLoader):
// checkAvailability = the same check as GoogleApiAvailability (GoogleApiAvailability.g.isGooglePlayServicesAvailable).
package services;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public class StreamLoader {
    public static final StreamLoader instance = new StreamLoader();

    public int checkAvailability(Context context, int minVersion) {
        return GoogleApiAvailability.g.isGooglePlayServicesAvailable(context, minVersion);
    }
}
