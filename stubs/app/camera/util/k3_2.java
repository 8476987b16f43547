// Stand-in for camera-pipe-integration's CameraProperties (shrunk name app.camera.util.k3_2), only passed on.
package app.camera.util;

public final class k3_2 {
}
