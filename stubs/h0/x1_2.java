// Stand-in for CameraX's Observable (shrunk name h0.x1_2): k = addObserver, g = removeObserver,
// f = fetchData.
package h0;

import app.camera.impl.ValueObserver;

import java.util.concurrent.Executor;

public interface x1_2 {
    void k(Executor executor, ValueObserver observer);

    void g(ValueObserver observer);

    p4.b_2 f();
}
