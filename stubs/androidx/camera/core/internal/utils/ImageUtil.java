// Stand-in for CameraX's ImageUtil: yuvImageToJpegByteArray = encode the crop of a YUV_420_888
// image to JPEG bytes at the given quality; the rotation stays with the caller's packet.
// CodecFailedException = the image codec failure.
package androidx.camera.core.internal.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import androidx.camera.core.ImageProxy;

import java.io.ByteArrayOutputStream;

public final class ImageUtil {
    private ImageUtil() {
    }

    /**
     * Here rotationDegrees is ignored and no Exif is written, whereas CameraX records the rotation
     * in the JPEG's Exif; the stub also converts pixel by pixel through a Bitmap rather than
     * through NV21 and YuvImage.
     */
    public static byte[] yuvImageToJpegByteArray(ImageProxy image, Rect cropRect, int jpegQuality, int rotationDegrees)
            throws CodecFailedException {
        ImageProxy.PlaneProxy[] planes = image.getPlanes();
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
            throw new CodecFailedException("JPEG compression failed");
        }
        return out.toByteArray();
    }

    private static int sample(ImageProxy.PlaneProxy plane, int x, int y) {
        return plane.getBuffer().get(y * plane.getRowStride() + x * plane.getPixelStride()) & 0xFF;
    }

    private static int clamp(float value) {
        return Math.max(0, Math.min(255, Math.round(value)));
    }

    public static final class CodecFailedException extends Exception {
        public CodecFailedException(String message) {
            super(message);
        }
    }
}
