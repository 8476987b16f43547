package featuretype;

/** The type of a groupable feature; CallbackDispatcher.createUnsupportedError dispatches on the ordinal. */
public enum FeatureType {
    DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, IMAGE_FORMAT, RECORDING_QUALITY
}
