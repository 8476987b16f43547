package app.camera.core;

/** The feature group a use-case binding asks for. */
public class FeatureGroupState {
    public FeatureGroup group;
}
