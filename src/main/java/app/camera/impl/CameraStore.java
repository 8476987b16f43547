package app.camera.impl;

import java.util.HashSet;
import java.util.Set;

/** Cameras' store; it is its own state observable, keeping its listeners. */
public class CameraStore {
    public final Set<StateListener> listeners = new HashSet<>();

    public CameraStore getStateObservable() {
        return this;
    }

    public void removeListener(StateListener listener) {
        listeners.remove(listener);
    }
}
