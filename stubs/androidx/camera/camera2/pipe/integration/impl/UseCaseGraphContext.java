// Stand-in for camera-pipe-integration's UseCaseGraphContext.
package androidx.camera.camera2.pipe.integration.impl;

public record UseCaseGraphContext(q.e_2 a, m.k_2 useCases, m.z_2 state, q.e_2 b) {
}
