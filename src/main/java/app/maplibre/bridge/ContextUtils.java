package app.maplibre.bridge;

/**
 * What the plugin shares with its maps: the host lifecycle that each new map observes.
 */
public final class ContextUtils {
    public androidx.lifecycle.l_2 lifecycle;

    public ContextUtils(androidx.lifecycle.l_2 lifecycle) {
        this.lifecycle = lifecycle;
    }
}
