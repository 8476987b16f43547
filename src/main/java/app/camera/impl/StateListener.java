package app.camera.impl;

/** A listener of a CameraStore's state. */
public interface StateListener {
}
