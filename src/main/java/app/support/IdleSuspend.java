/*
 * A suspend lambda over a FlowCollector that never emits. Each invoke builds a fresh instance and
 * runs it once, and the run only rethrows a failed resume result and otherwise returns Unit.
 */
package app.support;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.FlowCollector;

public final class IdleSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public IdleSuspend(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The argument is not stored, so every instance behaves the same whatever collector it is
        // given.
        return new IdleSuspend(2, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((IdleSuspend) create((FlowCollector) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(outcome);
        return Unit.INSTANCE;
    }
}
