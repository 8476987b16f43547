// Stand-in for a camera-pipe-integration control built by the graph (shrunk name app.camera.util.d3_2).
package app.camera.util;

public record d3_2(androidx.camera.camera2.pipe.integration.impl.UseCaseGraphContext context, p.l_2 parameters) {
}
