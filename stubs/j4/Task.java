// Stand-in for Play Services' Task implementation (the shrunk code does not name its class): the
// outcome of an API call. b = its listener queue (l adds one), f() runs the queued listeners once
// the outcome is known.
package j4;

import java.util.ArrayDeque;

public class Task {
    public final Listeners b = new Listeners();
    public boolean complete;
    public Object result;
    public Exception error;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
        f();
    }

    public void f() {
        if (complete) {
            for (i_2 listener; (listener = b.queue.poll()) != null; ) {
                listener.run(this);
            }
        }
    }

    public static final class Listeners {
        final ArrayDeque<i_2> queue = new ArrayDeque<>();

        public void l(i_2 listener) {
            queue.add(listener);
        }
    }
}
