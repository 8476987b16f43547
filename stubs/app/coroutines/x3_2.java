// Stand-in for camera-pipe's virtual camera state (shrunk name app.coroutines.x3_2): e = its lock,
// g = the current virtual device, b = publish a state to f.
package app.coroutines;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class x3_2 {
    public final Object e = new Object();
    public v3_2 g;
    public final MutableStateFlow<Object> f = StateFlowKt.MutableStateFlow(c2_2.a);

    public void b(t1_2 state) {
        f.setValue(state);
    }
}
