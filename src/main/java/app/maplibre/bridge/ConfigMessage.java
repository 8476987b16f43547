package app.maplibre.bridge;

import app.util.Equality;

/**
 * The style's transition options: how long changed paint properties take to settle, the delay
 * before they start (both in milliseconds) and whether symbol placement fades too.
 */
public final class ConfigMessage {
    public final long duration;
    public final long delay;
    public final boolean enablePlacementTransitions;

    public ConfigMessage(long duration, long delay, boolean enablePlacementTransitions) {
        this.duration = duration;
        this.delay = delay;
        this.enablePlacementTransitions = enablePlacementTransitions;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null || !ConfigMessage.class.equals(other.getClass())) {
            return false;
        }
        ConfigMessage config = (ConfigMessage) other;
        return duration == config.duration && delay == config.delay && enablePlacementTransitions == config.enablePlacementTransitions;
    }

    @Override
    public int hashCode() {
        return (Equality.hash(delay) + (Equality.hash(duration) + ConfigMessage.class.hashCode() * 31) * 31) * 31 + Boolean.hashCode(enablePlacementTransitions);
    }

    @Override
    public String toString() {
        return "PgTransitionOptions(duration=" + duration + ", delay=" + delay + ", enablePlacementTransitions=" + enablePlacementTransitions + ")";
    }
}
