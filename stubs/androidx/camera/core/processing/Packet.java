// Stand-in for CameraX's image-capture Packet: the data (an image or JPEG bytes), its Exif, format,
// size, crop rect, rotation degrees, sensor-to-buffer transform and the capture result.
package androidx.camera.core.processing;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import androidx.camera.core.impl.utils.Exif;

/**
 * CameraX's Packet is a generic AutoValue class built through of factories that reject null
 * required values; this stub has a public constructor and untyped data, and it checks no argument.
 */
public class Packet {
    private final Object data;
    private final Exif exif;
    private final int format;
    private final Size size;
    private final Rect cropRect;
    private final int rotationDegrees;
    private final Matrix sensorToBufferTransform;
    private final Object cameraCaptureResult;

    public Packet(Object data, Exif exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform, Object captureResult) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.sensorToBufferTransform = transform;
        this.cameraCaptureResult = captureResult;
    }

    public Object getData() {
        return data;
    }

    public Exif getExif() {
        return exif;
    }

    public int getFormat() {
        return format;
    }

    public Size getSize() {
        return size;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public int getRotationDegrees() {
        return rotationDegrees;
    }

    public Matrix getSensorToBufferTransform() {
        return sensorToBufferTransform;
    }

    public Object getCameraCaptureResult() {
        return cameraCaptureResult;
    }
}
