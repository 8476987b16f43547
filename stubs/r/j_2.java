// Stand-in for camera-pipe-integration's graph-config factory (shrunk name r.j_2): a = the graph
// config of a session config for this camera.
package r;

import androidx.camera.camera2.pipe.CameraGraph;
import androidx.camera.camera2.pipe.CameraMetadata;
import androidx.camera.camera2.pipe.core.SystemTimeSource;
import androidx.camera.camera2.pipe.integration.compat.quirk.CameraQuirks;
import androidx.camera.core.impl.SessionConfig;
import java.util.Map;

public final class j_2 {
    private final m7.u_2 camera;
    private final CameraMetadata metadata;

    public j_2(g_2 rules, app.camera.util.u0_2 resolver, m7.u_2 camera, CameraQuirks config, SystemTimeSource time, p.m_2 listeners,
            CameraMetadata metadata, Object extra1, Object extra2) {
        this.camera = camera;
        this.metadata = metadata;
    }

    /**
     * Ignores the template, primary flag and parameter maps, which the library's factory uses when
     * building the graph config.
     */
    public CameraGraph.Config a(int template, SessionConfig session, boolean isPrimary, Object zsl, Object override, Map<?, ?> sessionParams,
            Map<?, ?> requestParams) {
        return new CameraGraph.Config(camera.a(), session.a(), metadata);
    }
}
