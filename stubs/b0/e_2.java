// Stand-in for CameraX's ImageUtil (shrunk name b0.e_2): F = encode a YUV image to JPEG bytes,
// cropped and rotated. Encoding needs the camera codec path, which the stand-in does not rebuild:
// F fails as an encoder failure does. s = kotlin's setOf(element), merged in by R8.
package b0;

import android.graphics.Rect;

public final class e_2 {
    private e_2() {
    }

    public static byte[] F(o1_2 image, Rect cropRect, int jpegQuality, int rotationDegrees) throws q0.a_2 {
        throw new q0.a_2("YUV to JPEG encoding is not available in the stand-in");
    }

    public static java.util.Set s(Object element) {
        return java.util.Collections.singleton(element);
    }
}
