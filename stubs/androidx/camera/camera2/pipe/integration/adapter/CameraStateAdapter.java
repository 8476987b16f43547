// Stand-in for camera-pipe-integration's CameraStateAdapter, only passed on.
package androidx.camera.camera2.pipe.integration.adapter;

public final class CameraStateAdapter {
}
