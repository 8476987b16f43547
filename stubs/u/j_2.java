// Stand-in for CameraX camera-pipe's CameraError names (shrunk name u.j_2): a(code) = the printable
// name of an error code. The stand-in knows no names, so it prints the code.
package u;

public final class j_2 {
    private j_2() {
    }

    public static String a(int code) {
        return "CameraError(" + code + ")";
    }
}
