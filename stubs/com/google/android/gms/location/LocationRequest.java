// Stand-in for Play Services' LocationRequest, built through its full constructor. It keeps the
// values that MultiPurposeHolder.createLocationRequest works out; the others are not kept.
package com.google.android.gms.location;

import android.os.WorkSource;

public final class LocationRequest {
    public final int quality;
    public final long interval;
    public final long minInterval;
    public final long maxDelay;
    public final float distance;

    public LocationRequest(int quality, long interval, long minInterval, long maxDelay, long durationLimit,
            long expiryLimit, int updateLimit, float distance, boolean waitForAccuracy, long maxAge, int option11,
            int option12, boolean option13, WorkSource workSource, Object identity) {
        this.quality = quality;
        this.interval = interval;
        this.minInterval = minInterval;
        this.maxDelay = maxDelay;
        this.distance = distance;
    }
}
