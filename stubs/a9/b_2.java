// Stand-in for MapLibre's MapSnapshotter.Options (shrunk name a9.b_2): the size, a = pixel ratio,
// f = the style builder, e = the camera.
package a9;

import org.maplibre.android.camera.CameraPosition;

public class b_2 {
    public final int width;
    public final int height;
    public float a = 1;
    public b1.l_2 f;
    public CameraPosition e;

    public b_2(int width, int height) {
        if (width <= 0 || height <= 0) {
            throw new IllegalArgumentException("Unable to create a snapshot with width or height set to 0");
        }
        this.width = width;
        this.height = height;
    }
}
