// Stand-in for CameraX's Exif wrapper around an ExifInterface.
package androidx.camera.core.impl.utils;

public class Exif {
    public final g2.h_2 exif;

    public Exif(g2.h_2 exif) {
        this.exif = exif;
    }
}
