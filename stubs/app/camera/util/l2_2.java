// Stand-in for camera-pipe-integration's use-case camera (shrunk name app.camera.util.l2_2), built
// by the graph; only passed on.
package app.camera.util;

public record l2_2(q.h_2 context, k3_2 properties, UseCaseCameraRequestControl requestControl, javax.inject.Provider a, javax.inject.Provider b, javax.inject.Provider c) {
}
