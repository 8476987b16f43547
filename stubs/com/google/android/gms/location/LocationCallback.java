// Stand-in for Play Services' LocationCallback: the client hands it the locations of each update.
package com.google.android.gms.location;

import android.location.Location;

import java.util.List;

public abstract class LocationCallback {
    public abstract void onLocationResult(List<Location> locations);
}
