// Stand-in for MapLibre's TransitionOptions: a style's transition duration and delay (ms); the
// placement-transition flag is taken and, with no renderer, not kept.
package org.maplibre.android.style.layers;

public class TransitionOptions {
    private final long duration;
    private final long delay;

    public TransitionOptions(long duration, long delay, boolean enablePlacementTransitions) {
        this.duration = duration;
        this.delay = delay;
    }

    public long getDuration() {
        return duration;
    }

    public long getDelay() {
        return delay;
    }
}
