// Stand-in for MapLibre's LocationEngineRequest (plain name location.LocationRequest): priority
// 0 = high accuracy, 1 = balanced, 2 = low power, 3 = no power (passive).
package location;

public final class LocationRequest {
    public final long interval;
    public final int priority;
    public final float displacement;
    public final long maxWaitTime;
    public final long fastestInterval;

    public LocationRequest(long interval, int priority, float displacement, long maxWaitTime, long fastestInterval) {
        this.interval = interval;
        this.priority = priority;
        this.displacement = displacement;
        this.maxWaitTime = maxWaitTime;
        this.fastestInterval = fastestInterval;
    }
}
