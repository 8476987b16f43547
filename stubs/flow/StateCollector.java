// Stand-in for kotlinx's FlowCollector (shrunk name flow.StateCollector).
package flow;

import kotlin.coroutines.Continuation;

public interface StateCollector {
    Object emit(Object value, Continuation continuation);
}
