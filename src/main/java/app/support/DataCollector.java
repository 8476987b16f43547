/*
 * Runs as a resumable suspend function: each suspending call stores its progress in a
 * NestedResumeState frame and returns the suspended marker, and resuming re-enters update at the
 * saved step. The steps run in order: a first read through the actor when the cache holds no
 * value, then the message's transform, then a write and cache update only when the result differs.
 * The write's version comes from the coordinator's counter, so the cached state carries the
 * version of the written data.
 */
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
        return update(message, (Continuation) continuation);
    }

    /** Runs the update for message; answers the new data. */
    public Object update(Object message, Continuation continuation) {
        NestedResumeState frame;
        // A frame of this method with its top bit set is being resumed; clearing the bit leaves
        // the step number to jump to. Any other continuation gets a fresh frame.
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
                frame.store = store;
                frame.message = message;
                frame.resultFlags = 1;
                // The first read of the file, once (the cache is still empty).
                if (StoreCore.value(store.cache.currentState()) == null && store.actor.A(frame) == suspended) {
                    return suspended;
                }
            case 1:
                kotlin.ResultKt.throwOnFailure(frame.result);
                DataState current = frame.store.cache.currentState();
                // A failed state stops the update with its stored failure before the transform
                // runs.
                if (current instanceof FailedState) {
                    kotlin.ResultKt.throwOnFailure(kotlin.ResultKt.createFailure(((FailedState) current).failure));
                }
                frame.oldData = StoreCore.value(current);
                frame.resultFlags = 2;
                // The transform gets the old data and may suspend; when it does, its result
                // arrives in frame.result and the method resumes at step 2.
                value = ((Function2) ((StoreScope) frame.message).job).invoke(frame.oldData, frame);
                if (value == suspended) {
                    return suspended;
                }
                frame.result = value;
            case 2:
                kotlin.ResultKt.throwOnFailure(frame.result);
                frame.newData = frame.result;
                // Equal data skips the write entirely, so no version is taken and the cache keeps
                // its state.
                if (Objects.equals(frame.newData, frame.oldData)) {
                    return frame.newData;
                }
                Ref.ObjectRef version = new Ref.ObjectRef();
                frame.version = version;
                Object data = frame.newData;
                StoreCore owner = frame.store;
                frame.resultFlags = 3;
                Function2 write = (scope, next) -> {
                    // The version is taken inside the write scope, so a number is used only once
                    // writing begins.
                    version.element = owner.coordinator.version.incrementAndGet();
                    return f9.z0_2.writeData(scope, data, (Continuation) next);
                };
                value = owner.connection.writeScope(write, frame);
                if (value == suspended) {
                    return suspended;
                }
                frame.result = value;
            default:
                kotlin.ResultKt.throwOnFailure(frame.result);
                // The cache gets the new data together with the version taken during the write.
                frame.store.cache.updateState(StoreCore.state(frame.newData, (Integer) frame.version.element));
                return frame.newData;
        }
    }
}
