// Stand-in for Play Services' GooglePlayServicesUtilLight: GOOGLE_PLAY_SERVICES_VERSION_CODE = the
// version the location client needs.
package com.google.android.gms.common;

public final class GooglePlayServicesUtilLight {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 1;

    private GooglePlayServicesUtilLight() {
    }
}
