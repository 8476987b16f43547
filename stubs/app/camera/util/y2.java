// Stand-in for a camera-pipe-integration control built by the graph (shrunk name app.camera.util.y2).
package app.camera.util;

public record y2(javax.inject.Provider a, javax.inject.Provider b, androidx.camera.camera2.pipe.integration.impl.UseCaseGraphContext context, javax.inject.Provider c, androidx.camera.camera2.pipe.integration.impl.CameraProperties properties, b0.f0_2 selector) {
}
