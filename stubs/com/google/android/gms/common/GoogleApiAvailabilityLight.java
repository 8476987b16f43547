// Stand-in for Play Services' GoogleApiAvailabilityLight: isGooglePlayServicesAvailable = the same
// check as GoogleApiAvailability (GoogleApiAvailability.g.isGooglePlayServicesAvailable).
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailabilityLight {
    private static final GoogleApiAvailabilityLight instance = new GoogleApiAvailabilityLight();

    public static GoogleApiAvailabilityLight getInstance() {
        return instance;
    }

    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        // Never gives 3 (disabled) or 9 (invalid), unlike Play Services.
        return GoogleApiAvailability.g.isGooglePlayServicesAvailable(context, minVersion);
    }
}
