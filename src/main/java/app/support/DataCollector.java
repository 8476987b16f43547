package app.support;

import java.util.Objects;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * One update, run under the coordinator's lock: reads the file if the cache is empty, applies the
 * message's transform to the data and, if the data changed, writes it and caches it.
 */
public final class DataCollector implements Function1 {
    final StoreCore store;
    final StoreScope message;

    DataCollector(StoreCore store, StoreScope message) {
        this.store = store;
        this.message = message;
    }

    @Override
    public Object invoke(Object continuation) {
        return a(message, (Continuation) continuation);
    }

    /** a(message, continuation): the new data. */
    public Object a(Object message, Continuation continuation) {
        NestedResumeState frame;
        if (continuation instanceof NestedResumeState && (((NestedResumeState) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            frame = (NestedResumeState) continuation;
            frame.resultFlags -= Integer.MIN_VALUE;
        } else {
            frame = new NestedResumeState(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object value;
        switch (frame.resultFlags) {
            case 0:
                frame.snapshotState = store;
                frame.first = message;
                frame.resultFlags = 1;
                // The first read of the file, once (the cache is still empty).
                if (StoreCore.value(store.l.currentState()) == null && store.actor.A(frame) == suspended) {
                    return suspended;
                }
            case 1:
                kotlin.ResultKt.throwOnFailure(frame.result);
                DataState current = frame.snapshotState.l.currentState();
                if (current instanceof FailedState) {
                    kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(((FailedState) current).failure));
                }
                frame.second = StoreCore.value(current);
                frame.resultFlags = 2;
                value = ((Function2) ((StoreScope) frame.first).job).invoke(frame.second, frame);
                if (value == suspended) {
                    return suspended;
                }
                frame.result = value;
            case 2:
                kotlin.ResultKt.throwOnFailure(frame.result);
                frame.third = frame.result;
                if (Objects.equals(frame.third, frame.second)) {
                    return frame.third;
                }
                Ref.ObjectRef version = new Ref.ObjectRef();
                frame.step = version;
                Object data = frame.third;
                StoreCore owner = frame.snapshotState;
                frame.resultFlags = 3;
                Function2 write = (scope, next) -> {
                    version.element = owner.coordinator.version.incrementAndGet();
                    return f9.z0_2.writeData(scope, data, (Continuation) next);
                };
                value = owner.connection.b(write, frame);
                if (value == suspended) {
                    return suspended;
                }
                frame.result = value;
            default:
                kotlin.ResultKt.throwOnFailure(frame.result);
                frame.snapshotState.l.updateState(StoreCore.state(frame.third, (Integer) frame.step.element));
                return frame.third;
        }
    }
}
