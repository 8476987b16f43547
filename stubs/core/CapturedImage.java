// Stand-in for CameraX's ImageProxy (shrunk name core.CapturedImage): a captured image's size.
package core;

public class CapturedImage {
    public final int width, height;

    public CapturedImage(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
