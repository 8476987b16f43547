package app.camera.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.HashSet;
import java.util.Set;

/** Cameras still being released; releaseCompleter completes releaseFuture when the last one goes. */
public class PendingCameraTracker {
    public final Object lock = new Object();
    public final Set<CameraEntry> pendingCameras = new HashSet<>();
    public CallbackToFutureAdapter.Completer releaseCompleter;
    public p4.b_2 releaseFuture;
}
