// Stand-in for CameraX's Futures: addCallback, nonCancellationPropagating, immediateFuture, and
// propagateTransform with the identity.
package androidx.camera.core.impl.utils.futures;

import androidx.camera.core.impl.utils.executor.DirectExecutor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class Futures {
    private Futures() {
    }

    // The outcome reaches the callback on executor once the future completes.
    public static void addCallback(p4.b_2 future, FutureCallback callback, Executor executor) {
        future.whenCompleteAsync((value, error) -> {
            if (error == null) {
                callback.onSuccess(value);
            } else {
                callback.onFailure(error);
            }
        }, executor);
    }

    // A view of future that follows its outcome; cancelling the view leaves future alone.
    public static p4.b_2 nonCancellationPropagating(p4.b_2 future) {
        p4.b_2 view = new p4.b_2();
        future.whenComplete((value, error) -> {
            if (error == null) {
                view.complete(value);
            } else {
                view.completeExceptionally(error);
            }
        });
        return view;
    }

    public static p4.b_2 immediateFuture(Object value) {
        p4.b_2 future = new p4.b_2();
        future.complete(value);
        return future;
    }

    public static void propagateTransform(boolean propagateCancel, p4.b_2 input, CallbackToFutureAdapter.Completer completer, Executor executor) {
        input.whenCompleteAsync((v, t) -> {
            if (t == null) {
                completer.set(v);
            } else {
                completer.setException(t);
            }
        }, executor);
        if (propagateCancel) {
            completer.cancellationFuture.addListener(() -> input.cancel(true), DirectExecutor.getInstance());
        }
    }
}
