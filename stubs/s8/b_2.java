// Stand-in for MapLibre's LocationEngineImpl (shrunk name s8.b_2): k = getLastLocation,
// f = requestLocationUpdates, i = removeLocationUpdates, h = createListener.
package s8;

import android.os.Looper;

public interface b_2 {
    void k(a_2 callback);

    void f(d_2 request, Object listener, Looper looper);

    void i(Object listener);

    Object h(a_2 callback);
}
