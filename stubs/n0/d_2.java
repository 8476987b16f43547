// Stand-in for CameraX's CameraUseCaseAdapter.CameraException (shrunk name n0.d_2).
package n0;

public class d_2 extends Exception {
    public d_2(Throwable cause) {
        super(cause);
    }
}
