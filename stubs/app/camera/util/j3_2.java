// Stand-in for camera-pipe-integration's surface control (shrunk name app.camera.util.j3_2), built
// by the graph; surfaceControl = the one the quirks chose.
package app.camera.util;

public record j3_2(androidx.camera.camera2.pipe.integration.impl.CameraProperties properties, u.z_2 graphConfig, androidx.camera.camera2.pipe.integration.compat.workaround.InactiveSurfaceCloser surfaceControl, m.h0_2 orientation) {
}
