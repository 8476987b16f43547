// Stand-in for a shrunk holder used in several roles (b0.z_2). As a library actor: i = its message
// queue, l = consume the queued messages, A = run the init block once under a lock; when the scope's
// job ends, ContinuationLambda 0 fails the messages left. As CameraX's use-case adapter provider
// (CameraUtils.useCaseDeps): g = the CameraRepository, h_3 (m.d_2), j (a6.a_2) and
// i (h0.d3_2) = what the adapter is built with.
package b0;

import app.support.ContinuationLambda;
import app.support.OwnerResumeState;
import app.support.ShapeResumeState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

public class z_2 {
    public final j7.h_2 i;
    public Object g;
    public Object h_3;
    public Object j;
    private Function2 consume;
    private Function1 init;
    private final Mutex runLock = MutexKt.Mutex(false);
    private final CompletableDeferred<Object> done = CompletableDeferredKt.CompletableDeferred(null);

    public z_2(j7.h_2 queue) {
        this.i = queue;
    }

    /** An actor on scope: consume(message, continuation) handles a message, init(continuation) starts it. */
    public z_2(CoroutineScope scope, Function1 onComplete, Function2 onUndelivered, Function2 consume, Function1 init) {
        this(new j7.h_2(Integer.MAX_VALUE, null));
        this.consume = consume;
        this.init = init;
        Job job = (Job) scope.getCoroutineContext().get(Job.Key);
        if (job != null) {
            job.invokeOnCompletion(new ContinuationLambda(onComplete, this, onUndelivered, 0));
        }
    }

    /** Awaits a message and handles it, then the others already queued. */
    public Object l(Continuation continuation) {
        OwnerResumeState frame;
        if (continuation instanceof OwnerResumeState && (((OwnerResumeState) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            frame = (OwnerResumeState) continuation;
            frame.resultFlags -= Integer.MIN_VALUE;
        } else {
            frame = new OwnerResumeState(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        while (true) {
            if (frame.resultFlags == 0) {
                frame.resultFlags = 1;
                frame.result = i.receive(frame);
                if (frame.result == suspended) {
                    return suspended;
                }
            }
            if (frame.resultFlags == 1) {
                ResultKt.throwOnFailure(frame.result);
                frame.resultFlags = 2;
                frame.result = consume.invoke(frame.result, frame);
                if (frame.result == suspended) {
                    return suspended;
                }
            }
            ResultKt.throwOnFailure(frame.result);
            frame.resultFlags = 0;
            if (i.isEmpty()) {
                return Unit.INSTANCE;
            }
        }
    }

    /** Runs the init block once; later calls return at once. */
    public Object A(Continuation continuation) {
        ShapeResumeState frame;
        if (continuation instanceof ShapeResumeState && (((ShapeResumeState) continuation).resultFlags & Integer.MIN_VALUE) != 0) {
            frame = (ShapeResumeState) continuation;
            frame.resultFlags -= Integer.MIN_VALUE;
        } else {
            frame = new ShapeResumeState(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.resultFlags) {
            case 0:
                if (done.isCompleted()) {
                    return Unit.INSTANCE;
                }
                frame.mutex = runLock;
                frame.resultFlags = 1;
                if (runLock.lock(null, frame) == suspended) {
                    return suspended;
                }
            case 1:
                ResultKt.throwOnFailure(frame.result);
                Object value;
                try {
                    if (done.isCompleted()) {
                        frame.mutex.unlock(null);
                        return Unit.INSTANCE;
                    }
                    frame.resultFlags = 2;
                    value = init.invoke(frame);
                } catch (Throwable error) {
                    frame.mutex.unlock(null);
                    throw error;
                }
                if (value == suspended) {
                    return suspended;
                }
                frame.result = value;
            default:
                try {
                    ResultKt.throwOnFailure(frame.result);
                    done.complete(Unit.INSTANCE);
                } finally {
                    frame.mutex.unlock(null);
                }
                return Unit.INSTANCE;
        }
    }
}
