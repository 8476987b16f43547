// Stand-in for a camera-pipe-integration control built by the graph (shrunk name p.d_2); the static
// f picks the module's provider g over f.
package p;

public record d_2(app.camera.util.l_2 threads, dagger.internal.Provider provider, app.camera.util.k3_2 properties,
        app.camera.util.g2_2 surfaces) {
    public static boolean f;
}
