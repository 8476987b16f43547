// Stand-in for camera-pipe-integration's capture pipeline (shrunk name app.camera.util.p0), built
// by the graph; flash = the flash control the quirks chose.
package app.camera.util;

public record p0(m.s_2 session, j1_2 state, g2_2 surfaces, l3_2 cameraState, androidx.camera.camera2.pipe.integration.impl.CameraProperties properties, u0_2 streams,
        p.n_2 flash, androidx.camera.camera2.pipe.integration.impl.UseCaseThreads threads, javax.inject.Provider provider, androidx.camera.camera2.pipe.integration.impl.UseCaseGraphContext context) {
}
