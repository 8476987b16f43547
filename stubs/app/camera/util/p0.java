// Stand-in for camera-pipe-integration's capture pipeline (shrunk name app.camera.util.p0), built
// by the graph; flash = the flash control the quirks chose.
package app.camera.util;

public record p0(m.s_2 session, j1_2 state, g2_2 surfaces, l3_2 cameraState, k3_2 properties, u0_2 streams,
        p.n_2 flash, l_2 threads, javax.inject.Provider provider, q.h_2 context) {
}
