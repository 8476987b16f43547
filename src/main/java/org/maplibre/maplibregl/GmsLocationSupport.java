package org.maplibre.maplibregl;

import app.maplibre.bridge.LocationSupport;

/**
 * Location through Google Play Services. playServicesUnusable is set once Play Services turned
 * out unusable, and stays set.
 */
public final class GmsLocationSupport extends LocationSupport {
    public boolean playServicesUnusable;

    /** Whether the Play Services location classes are there to use. */
    public boolean hasLocationClasses() {
        try {
            Class.forName("com.google.android.gms.location.LocationRequest");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
