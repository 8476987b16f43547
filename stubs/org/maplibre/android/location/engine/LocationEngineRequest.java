// Stand-in for MapLibre's LocationEngineRequest: priority 0 = high accuracy, 1 = balanced, 2 = low
// power, 3 = no power (passive).
package org.maplibre.android.location.engine;

/**
 * Public constructor and fields here; MapLibre's request is built through a Builder.
 */
public final class LocationEngineRequest {
    public final long interval;
    public final int priority;
    public final float displacement;
    public final long maxWaitTime;
    public final long fastestInterval;

    public LocationEngineRequest(long interval, int priority, float displacement, long maxWaitTime, long fastestInterval) {
        this.interval = interval;
        this.priority = priority;
        this.displacement = displacement;
        this.maxWaitTime = maxWaitTime;
        this.fastestInterval = fastestInterval;
    }
}
