package app.support;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A collector of the store's states (kind 0) that passes each state's data on to collector: a
 * VersionedState gives its value, a FailedState throws its failure, other states pass nothing.
 */
public final class ResultWrapper implements FlowCollector {
    public final FlowCollector collector;
    public final int kind;

    public ResultWrapper(FlowCollector collector, int kind) {
        this.collector = collector;
        this.kind = kind;
    }

    public Object emitState(Object state, Continuation continuation) {
        if (state instanceof FailedState) {
            throw sneaky(((FailedState) state).failure);
        }
        if (state instanceof VersionedState) {
            return collector.emit(((VersionedState) state).value, continuation);
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object emit(Object value, Continuation continuation) {
        return emitState(value, continuation);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneaky(Throwable error) throws T {
        throw (T) error;
    }
}
