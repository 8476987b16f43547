package app.camera.core;

/** A group of camera features bound together. */
public class FeatureGroup {
}
