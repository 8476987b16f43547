// Stand-in for CameraX's HandlerScheduledFuture: mCompleter = the completer of its future; cancel
// drops it, so the task will not complete it.
package androidx.camera.core.impl.utils.executor;

import java.util.concurrent.atomic.AtomicReference;

public class HandlerScheduledFuture {
    public final AtomicReference<Object> mCompleter = new AtomicReference<>();
    public boolean cancelled;

    public boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        return mCompleter.getAndSet(null) != null;
    }
}
