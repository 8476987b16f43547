// Stand-in for CameraX's image-capture packet (shrunk name r0.b_2): a = the data (an image or
// JPEG bytes), b = its Exif, c = format, d = size, e = crop rect, f = rotation degrees,
// g = sensor-to-buffer transform, h = the capture result.
package r0;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

public class b_2 {
    public final Object a;
    public final k0.i_2 b;
    public final int c;
    public final Size d;
    public final Rect e;
    public final int f;
    public final Matrix g;
    public final Object h;

    public b_2(Object data, k0.i_2 exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform, Object captureResult) {
        this.a = data;
        this.b = exif;
        this.c = format;
        this.d = size;
        this.e = cropRect;
        this.f = rotationDegrees;
        this.g = transform;
        this.h = captureResult;
    }
}
