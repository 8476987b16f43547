// Stand-in for camera-pipe's CameraError: toString(code) = the printable name of an error code. The
// stand-in knows no names, so it prints the code.
package androidx.camera.camera2.pipe;

public final class CameraError {
    private CameraError() {
    }

    public static String toString(int code) {
        return "CameraError(" + code + ")";
    }
}
