// Stand-in for a camera-pipe-integration control built by the graph (shrunk name p.d_2); the static
// f picks the module's provider g over f.
package p;

public record d_2(androidx.camera.camera2.pipe.integration.impl.UseCaseThreads threads, dagger.internal.Provider provider, androidx.camera.camera2.pipe.integration.impl.CameraProperties properties,
        androidx.camera.camera2.pipe.integration.impl.UseCaseSurfaceManager surfaces) {
    public static boolean f;
}
