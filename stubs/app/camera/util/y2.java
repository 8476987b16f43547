// Stand-in for a camera-pipe-integration control built by the graph (shrunk name app.camera.util.y2).
package app.camera.util;

public record y2(l5.b_2 a, l5.b_2 b, q.h_2 context, l5.b_2 c, k3_2 properties, b0.f0_2 selector) {
}
