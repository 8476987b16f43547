// Stand-in for camera-pipe-integration's session control (shrunk name m.s_2), built by the graph.
package m;

public record s_2(androidx.camera.camera2.pipe.integration.impl.UseCaseThreads threads, androidx.camera.camera2.pipe.integration.impl.UseCaseGraphContext context, o0_2 sessionFactory, androidx.camera.camera2.pipe.integration.impl.CameraProperties properties,
        p.l_2 parameters) {
}
