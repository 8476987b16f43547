// Stand-in for CameraX's futures FutureCallback (shrunk name m0.c_2): b = onSuccess,
// r = onFailure.
package m0;

public interface c_2 {
    void b(Object value);

    void r(Throwable error);
}
