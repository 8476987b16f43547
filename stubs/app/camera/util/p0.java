// Stand-in for camera-pipe-integration's capture pipeline (shrunk name app.camera.util.p0), built
// by the graph; flash = the flash control the quirks chose.
package app.camera.util;

public record p0(m.s_2 session, androidx.camera.camera2.pipe.integration.adapter.CameraStateAdapter state, androidx.camera.camera2.pipe.integration.impl.UseCaseSurfaceManager surfaces, androidx.camera.camera2.pipe.integration.impl.UseCaseCameraState cameraState, androidx.camera.camera2.pipe.integration.impl.CameraProperties properties, u0_2 streams,
        p.n_2 flash, androidx.camera.camera2.pipe.integration.impl.UseCaseThreads threads, javax.inject.Provider provider, androidx.camera.camera2.pipe.integration.impl.UseCaseGraphContext context) {
}
