// Stand-in for camera-pipe-integration's session control (shrunk name m.s_2), built by the graph.
package m;

public record s_2(app.camera.util.l_2 threads, q.h_2 context, o0_2 sessionFactory, app.camera.util.k3_2 properties,
        p.l_2 parameters) {
}
