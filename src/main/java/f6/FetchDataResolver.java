package f6;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.task.DispatchTask;

/** Future resolver; kind 11 completes with a ComponentHolder Observable's value, read on the main thread (DispatchTask 9). */
public final class FetchDataResolver implements CallbackToFutureAdapter.Resolver {
    final Object owner;

    public FetchDataResolver(int kind, Object owner) {
        this.owner = owner;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        app.camera.util.x_2.mainThreadExecutor().execute(new DispatchTask(9, owner, completer));
        return owner + " [fetch]";
    }
}
