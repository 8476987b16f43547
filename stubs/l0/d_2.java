// Stand-in for CameraX's HandlerScheduledFuture (shrunk name l0.d_2): f = the completer of its
// future; cancel drops it, so the task will not complete it.
package l0;

import java.util.concurrent.atomic.AtomicReference;

public class d_2 {
    public final AtomicReference<Object> f = new AtomicReference<>();
    public boolean cancelled;

    public boolean cancel(boolean mayInterrupt) {
        cancelled = true;
        return f.getAndSet(null) != null;
    }
}
