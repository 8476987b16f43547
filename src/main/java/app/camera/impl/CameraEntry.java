package app.camera.impl;

import androidx.lifecycle.MutableLiveData;

/** A camera; it is its own camera info, whose live state is a LiveData. */
public class CameraEntry {
    public final MutableLiveData liveState = new MutableLiveData();

    public CameraEntry getCameraInfo() {
        return this;
    }

    public MutableLiveData getLiveState() {
        return liveState;
    }
}
