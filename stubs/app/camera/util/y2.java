// Stand-in for a camera-pipe-integration control built by the graph (shrunk name app.camera.util.y2).
package app.camera.util;

public record y2(javax.inject.Provider a, javax.inject.Provider b, q.h_2 context, javax.inject.Provider c, k3_2 properties, b0.f0_2 selector) {
}
