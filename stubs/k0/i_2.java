// Stand-in for CameraX's Exif wrapper (shrunk name k0.i_2) around an ExifInterface.
package k0;

public class i_2 {
    public final androidx.exifinterface.media.ExifInterface exif;

    public i_2(androidx.exifinterface.media.ExifInterface exif) {
        this.exif = exif;
    }
}
