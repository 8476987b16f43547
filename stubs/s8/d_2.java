// Stand-in for MapLibre's LocationEngineRequest (shrunk name s8.d_2): a = interval, b = priority,
// c = displacement, d = max wait time, e = fastest interval.
package s8;

public final class d_2 {
    public final long a;
    public final int b;
    public final float c;
    public final long d;
    public final long e;

    public d_2(long interval, int priority, float displacement, long maxWaitTime, long fastestInterval) {
        this.a = interval;
        this.b = priority;
        this.c = displacement;
        this.d = maxWaitTime;
        this.e = fastestInterval;
    }
}
