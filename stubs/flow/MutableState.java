// Stand-in for kotlinx's MutableStateFlow (shrunk name flow.MutableState), over the real one;
// compareAndSet reads marker.NullMarker.NULL as null.
package flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class MutableState implements StateSource {
    private final MutableStateFlow<Object> flow;

    MutableState(MutableStateFlow<Object> flow) {
        this.flow = flow;
    }

    public Object getValue() {
        return flow.getValue();
    }

    public boolean compareAndSet(Object expect, Object update) {
        return flow.compareAndSet(expect == marker.NullMarker.NULL ? null : expect, update == marker.NullMarker.NULL ? null : update);
    }

    @Override
    public Object submitSuspending(StateCollector collector, Continuation continuation) {
        return flow.collect(collector::emit, continuation);
    }
}
