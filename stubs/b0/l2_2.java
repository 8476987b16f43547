// Stand-in for CameraX's SurfaceRequest.RequestCancelledException (shrunk name b0.l2_2).
package b0;

public class l2_2 extends RuntimeException {
    public l2_2(String message, Throwable cause) {
        super(message, cause);
    }
}
