package app.maplibre.bridge;

/**
 * What the plugin shares with its maps: the host lifecycle that each new map observes.
 */
public final class ContextUtils {
    public androidx.lifecycle.Lifecycle lifecycle;

    public ContextUtils(androidx.lifecycle.Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }
}
