// Stand-in for CameraX's EncodeException (shrunk name f1.g_2).
package f1;

public class g_2 extends Exception {
    public g_2(String message) {
        super(message);
    }
}
