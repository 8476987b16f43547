// Stand-in for kotlinx's StateFlowKt (shrunk name flow.StateFlowHolder).
package flow;

import kotlinx.coroutines.flow.StateFlowKt;

public final class StateFlowHolder {
    private StateFlowHolder() {
    }

    public static MutableState create(Object value) {
        return new MutableState(StateFlowKt.MutableStateFlow(value));
    }
}
