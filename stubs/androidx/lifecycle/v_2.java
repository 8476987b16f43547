// Stand-in for a shrunk Runnable kind switch (androidx.lifecycle.v_2). Kind 2: the pending-commit
// runner of a FragmentManager shell (ComponentHolder kind 11), with nothing to run. Kind 3: the
// cancel listener of ComponentHolder.u: cancels the owner's HandlerScheduledFuture while it holds a completer.
package androidx.lifecycle;

import androidx.camera.core.impl.utils.executor.HandlerScheduledFuture;
import app.dispatch.ComponentHolder;

public final class v_2 implements Runnable {
    private final int kind;
    private final ComponentHolder owner;

    public v_2(int kind, ComponentHolder owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        HandlerScheduledFuture future = kind == 3 ? (HandlerScheduledFuture) owner.slot : null;
        if (future != null && future.mCompleter.get() != null) {
            future.cancel(false);
        }
    }
}
