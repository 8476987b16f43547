package app.maplibre.bridge;

/**
 * How an eased camera move runs: at an even pace, or speeding up and slowing down.
 */
public enum EasingType {
    LINEAR,
    EASE_IN_OUT
}
