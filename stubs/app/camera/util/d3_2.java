// Stand-in for a camera-pipe-integration control built by the graph (shrunk name app.camera.util.d3_2).
package app.camera.util;

public record d3_2(q.h_2 context, p.l_2 parameters) {
}
