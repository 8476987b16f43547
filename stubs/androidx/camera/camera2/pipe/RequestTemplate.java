// Stand-in for camera-pipe's RequestTemplate: getValue() = the CameraDevice template.
package androidx.camera.camera2.pipe;

public class RequestTemplate {
    private final int value;

    public RequestTemplate(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
