// Stand-in for CameraX's ImageCaptureException (shrunk name b0.i1_2): a = the error code.
package b0;

public class i1_2 extends Exception {
    public final int a;

    public i1_2(int code, String message, Throwable cause) {
        super(message, cause);
        this.a = code;
    }
}
