/*
 * Six boolean predicates packaged as arity-2 suspend lambdas and chosen by kind. Kind 0 tests a
 * DataState for failure, kind 1 tests a SharingCommand against START, and kinds 2 to 5 classify a
 * CameraState. invoke casts its argument, create makes a fresh instance with the same kind and the
 * argument in input, and invokeSuspend then evaluates the predicate on input at once. No branch
 * suspends, so every call answers with a Boolean.
 */
package app.support;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import androidx.camera.camera2.pipe.compat.CameraStateUnopened;
import androidx.camera.camera2.pipe.compat.CameraState;
import androidx.camera.camera2.pipe.compat.CameraStateClosed;
import androidx.camera.camera2.pipe.compat.CameraStateClosing;

public final class SuspendChain extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Kinds 0 to 4 have their own branches; any other value behaves like 5, and create gives new
     * instances kind 5 in that case.
     */
    public final int kind;
    /**
     * Written only by create and read by invokeSuspend; the instance that create is called on
     * keeps its own input.
     */
    public Object input;

    /**
     * Every instance built by create uses arity 2.
     */
    public SuspendChain(int arity, Continuation continuation, int kind) {
        super(arity, continuation);
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each branch builds a new lambda with arity 2 and the same kind, leaving the original
        // instance unchanged.
        switch (this.kind) {
            case 0:
                SuspendChain suspendChain = new SuspendChain(2, continuation, 0);
                suspendChain.input = obj;
                return suspendChain;
            case 1:
                SuspendChain suspendChain2 = new SuspendChain(2, continuation, 1);
                suspendChain2.input = obj;
                return suspendChain2;
            case 2:
                SuspendChain suspendChain3 = new SuspendChain(2, continuation, 2);
                suspendChain3.input = obj;
                return suspendChain3;
            case 3:
                SuspendChain suspendChain4 = new SuspendChain(2, continuation, 3);
                suspendChain4.input = obj;
                return suspendChain4;
            case 4:
                SuspendChain suspendChain5 = new SuspendChain(2, continuation, 4);
                suspendChain5.input = obj;
                return suspendChain5;
            default:
                SuspendChain suspendChain6 = new SuspendChain(2, continuation, 5);
                suspendChain6.input = obj;
                return suspendChain6;
        }
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The cast checks the argument type before anything runs, so passing a non-CameraState to
        // kinds 2 to 5 throws ClassCastException.
        switch (this.kind) {
            case 0:
                // None of the invokeSuspend branches returns the suspension marker, so this call always hands
                // back the Boolean directly.
                return ((SuspendChain) create((DataState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((SuspendChain) create((kotlinx.coroutines.flow.SharingCommand) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((SuspendChain) create((CameraState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((SuspendChain) create((CameraState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((SuspendChain) create((CameraState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((SuspendChain) create((CameraState) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // Starts as true, and the branches that can fail their test set it to false.
        boolean result = true;
        switch (this.kind) {
            case 0:
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Only a Result failure throws here; invoke always passes Unit, so on that path
                // this never throws.
                ResultKt.throwOnFailure(outcome);
                // An ActiveState gives true and a FailedState gives false.
                if (this.input instanceof FailedState) {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 1:
                kotlinx.coroutines.flow.SharingCommand startMode = (kotlinx.coroutines.flow.SharingCommand) this.input;
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(outcome);
                // Any command other than START gives true, for example STOP.
                return Boolean.valueOf(startMode != kotlinx.coroutines.flow.SharingCommand.START);
            case 2:
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(outcome);
                CameraState state = (CameraState) this.input;
                // True only for CameraStateClosing or CameraStateClosed states; every other
                // CameraState gives false.
                if (!(state instanceof CameraStateClosing) && !(state instanceof CameraStateClosed)) {
                    result = false;
                }
                return Boolean.valueOf(result);
            case 3:
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(outcome);
                // True only when the state is a CameraStateClosed.
                return Boolean.valueOf(((CameraState) this.input) instanceof CameraStateClosed);
            case 4:
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(outcome);
                // True unless the state is a CameraStateUnopened instance.
                return Boolean.valueOf(!(((CameraState) this.input) instanceof CameraStateUnopened));
            default:
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure(outcome);
                // This branch compares against CameraStateUnopened.INSTANCE through Intrinsics.areEqual
                // instead of checking the type, so it is not the same test as kind 4.
                return Boolean.valueOf(!Intrinsics.areEqual((CameraState) this.input, CameraStateUnopened.INSTANCE));
        }
    }
}
