package h6;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector of a preferences Flow.map: each upstream snapshot (preference names to values)
 * goes on to the downstream collector as the value of key b, or null.
 */
public final class x0_2 implements FlowCollector<Object> {
    private final FlowCollector<Object> a;
    private final f2.c_2 b;
    private final j1_2 c;

    public x0_2(FlowCollector<Object> a, f2.c_2 b, j1_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object emit(Object snapshot, Continuation continuation) {
        return a.emit(((Map<?, ?>) snapshot).get(b.a), continuation);
    }
}
