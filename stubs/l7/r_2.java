// Stand-in for kotlinx.coroutines' SafeCollector under its shrunk name (l7.r_2): it forwards to the
// served SafeCollector (internal to Kotlin, public to Java), which checks that each value is
// emitted in the collecting context. Kept because its Kotlin user cannot reach the internal class.
package l7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.SafeCollector;

public final class r_2 implements FlowCollector<Object> {
    private final SafeCollector<Object> safe;

    public r_2(FlowCollector<Object> collector, CoroutineContext collectContext) {
        this.safe = new SafeCollector<>(collector, collectContext);
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return safe.emit(value, continuation);
    }

    public void releaseIntercepted() {
        safe.releaseIntercepted();
    }
}
