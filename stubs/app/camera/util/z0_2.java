// Stand-in for a camera-pipe-integration control built by the graph (shrunk name app.camera.util.z0_2).
package app.camera.util;

public record z0_2(javax.inject.Provider provider, androidx.camera.camera2.pipe.integration.impl.CameraProperties properties) {
}
