// Stand-in for CameraX's ImageUtil (shrunk name b0.e_2): F = encode the crop of a YUV_420_888
// image to JPEG bytes at the given quality; the rotation stays with the caller's packet.
// s = kotlin's setOf(element), merged in by R8.
package b0;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import java.io.ByteArrayOutputStream;

public final class e_2 {
    private e_2() {
    }

    public static byte[] F(o1_2 image, Rect cropRect, int jpegQuality, int rotationDegrees) throws q0.a_2 {
        o1_2.Plane[] planes = image.d();
        int width = cropRect.width();
        int height = cropRect.height();
        int[] argb = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int px = cropRect.left + x;
                int py = cropRect.top + y;
                int lum = sample(planes[0], px, py);
                int u = sample(planes[1], px / 2, py / 2) - 128;
                int v = sample(planes[2], px / 2, py / 2) - 128;
                argb[y * width + x] = Color.rgb(clamp(lum + 1.402f * v), clamp(lum - 0.344f * u - 0.714f * v), clamp(lum + 1.772f * u));
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, jpegQuality, out)) {
            throw new q0.a_2("JPEG compression failed");
        }
        return out.toByteArray();
    }

    private static int sample(o1_2.Plane plane, int x, int y) {
        return plane.c().get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xFF;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    public static java.util.Set s(Object element) {
        return java.util.Collections.singleton(element);
    }
}
