// Stand-in for kotlinx.coroutines' MutableStateFlow under its shrunk name (k7.q0_2), forwarding
// to a real one: k(expect, update) = updateState (a null expect sets the value outright).
package k7;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class q0_2 {
    public final MutableStateFlow<Object> flow;

    public q0_2(Object initial) {
        flow = StateFlowKt.MutableStateFlow(initial);
    }

    public boolean k(Object expect, Object update) {
        if (expect == null) {
            flow.setValue(update);
            return true;
        }
        return flow.compareAndSet(expect, update);
    }
}
