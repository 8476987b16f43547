// Stand-in for camera-pipe-integration's use-case camera (shrunk name app.camera.util.l2_2), built
// by the graph; only passed on.
package app.camera.util;

public record l2_2(androidx.camera.camera2.pipe.integration.impl.UseCaseGraphContext context, androidx.camera.camera2.pipe.integration.impl.CameraProperties properties, UseCaseCameraRequestControl requestControl, javax.inject.Provider a, javax.inject.Provider b, javax.inject.Provider c) {
}
