// Stand-in for CameraX's CameraState.StateError (shrunk name b0.g_2): code = the error code.
package b0;

public class g_2 {
    public final int code;

    public g_2(int code) {
        this.code = code;
    }
}
