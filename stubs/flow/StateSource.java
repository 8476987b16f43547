// Stand-in for kotlinx's Flow (shrunk name flow.StateSource); submitSuspending is its collect.
package flow;

import kotlin.coroutines.Continuation;

public interface StateSource {
    Object submitSuspending(StateCollector collector, Continuation continuation);
}
