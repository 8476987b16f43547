package app.camera.impl;

import java.util.HashSet;
import java.util.Set;

/** Cameras still being released; releaseCompleter completes releaseFuture when the last one goes. */
public class PendingCameraTracker {
    public final Object lock = new Object();
    public final Set<CameraEntry> pendingCameras = new HashSet<>();
    public l1.i_2 releaseCompleter;
    public p4.b_2 releaseFuture;
}
