// Stand-in for a shrunk holder used in several roles (b0.z_2). As a library actor: i = its message
// queue, l = consume the queued messages, A = run the init block once under a lock; when the scope's
// job ends, ContinuationLambda 0 fails the messages left. As CameraX's use-case adapter provider
// (CameraUtils.useCaseDeps): g = the CameraRepository, h_3 (m.d_2), j (a6.a_2) and
// i (h0.d3_2) = what the adapter is built with.
package b0;

import app.support.ContinuationLambda;
import app.support.OwnerResumeState;
import app.support.ShapeResumeState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public class z_2 {
    public final j7.h_2 i;
    public Object g;
    public Object h_3;
    public Object j;
    private y6.p_2 consume;
    private y6.l_2 init;
    private final q7.b_2 runLock = new q7.b_2();
    private final CompletableDeferred<Object> done = CompletableDeferredKt.CompletableDeferred(null);

    public z_2(j7.h_2 queue) {
        this.i = queue;
    }

    /** An actor on scope: consume(message, continuation) handles a message, init(continuation) starts it. */
    public z_2(CoroutineScope scope, y6.l_2 onComplete, y6.p_2 onUndelivered, y6.p_2 consume, y6.l_2 init) {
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
        Object suspended = q6.h_2.getCOROUTINE_SUSPENDED();
        while (true) {
            if (frame.resultFlags == 0) {
                frame.resultFlags = 1;
                frame.result = i.receive(frame);
                if (frame.result == suspended) {
                    return suspended;
                }
            }
            if (frame.resultFlags == 1) {
                kotlin.a_2.b(frame.result);
                frame.resultFlags = 2;
                frame.result = consume.e(frame.result, frame);
                if (frame.result == suspended) {
                    return suspended;
                }
            }
            kotlin.a_2.b(frame.result);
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
        Object suspended = q6.h_2.getCOROUTINE_SUSPENDED();
        switch (frame.resultFlags) {
            case 0:
                if (done.isCompleted()) {
                    return Unit.INSTANCE;
                }
                frame.shape = runLock;
                frame.resultFlags = 1;
                if (runLock.lock(frame) == suspended) {
                    return suspended;
                }
            case 1:
                kotlin.a_2.b(frame.result);
                Object value;
                try {
                    if (done.isCompleted()) {
                        frame.shape.unlock();
                        return Unit.INSTANCE;
                    }
                    frame.resultFlags = 2;
                    value = init.f(frame);
                } catch (Throwable error) {
                    frame.shape.unlock();
                    throw error;
                }
                if (value == suspended) {
                    return suspended;
                }
                frame.result = value;
            default:
                try {
                    kotlin.a_2.b(frame.result);
                    done.complete(Unit.INSTANCE);
                } finally {
                    frame.shape.unlock();
                }
                return Unit.INSTANCE;
        }
    }
}
