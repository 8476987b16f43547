// Stand-in for camera-pipe-integration's UseCaseCameraState, only passed on.
package androidx.camera.camera2.pipe.integration.impl;

public final class UseCaseCameraState {
}
