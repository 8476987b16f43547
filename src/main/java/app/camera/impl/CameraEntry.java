package app.camera.impl;

import androidx.lifecycle.z_2;

/** A camera; it is its own camera info, whose live state is a LiveData. */
public class CameraEntry {
    public final z_2 liveState = new z_2();

    public CameraEntry getCameraInfo() {
        return this;
    }

    public z_2 getLiveState() {
        return liveState;
    }
}
