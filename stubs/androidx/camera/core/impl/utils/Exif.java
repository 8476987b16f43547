// Stand-in for CameraX's Exif wrapper around an ExifInterface.
package androidx.camera.core.impl.utils;

public class Exif {
    public final androidx.exifinterface.media.ExifInterface exif;

    public Exif(androidx.exifinterface.media.ExifInterface exif) {
        this.exif = exif;
    }
}
