// Stand-in for CameraX's Exif wrapper (shrunk name k0.i_2) around an ExifInterface.
package k0;

public class i_2 {
    public final g2.h_2 exif;

    public i_2(g2.h_2 exif) {
        this.exif = exif;
    }
}
