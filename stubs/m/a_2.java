// Stand-in for a camera-pipe-integration suspend block (shrunk name m.a_2) launched for a future's
// completer: runs the request on the camera and sets its result, or its failure, on the completer.
package m;

import androidx.camera.camera2.pipe.integration.impl.UseCaseCameraImpl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class a_2 extends SuspendLambda implements Function2<Object, Continuation<? super Unit>, Object> {
    private final CallbackToFutureAdapter.Completer completer;
    private final UseCaseCameraImpl camera;
    private final int value;
    private final b_2 request;

    public a_2(CallbackToFutureAdapter.Completer completer, Continuation continuation, UseCaseCameraImpl camera, int value, b_2 request) {
        super(2, continuation);
        this.completer = completer;
        this.camera = camera;
        this.value = value;
        this.request = request;
    }

    @Override
    public Continuation create(Object scope, Continuation completion) {
        return new a_2(completer, completion, camera, value, request);
    }

    @Override
    public Object invoke(Object scope, Continuation<? super Unit> completion) {
        return ((a_2) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            completer.set(request.a(camera, value));
        } catch (RuntimeException e) {
            completer.setException(e);
        }
        return Unit.INSTANCE;
    }
}
