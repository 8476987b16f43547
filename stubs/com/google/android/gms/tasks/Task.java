// Stand-in for Play Services' Task: the outcome of an API call. listenerQueue = its queue of
// success and failure listeners (add adds one), flushListeners() runs the queued listeners once the
// outcome is known; error = its failure once set, listeners = those told when it completes.
package com.google.android.gms.tasks;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class Task {
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean complete;
    public Object result;
    public Exception error;
    public final List<OnCompleteListener> listeners = new ArrayList<>();

    public void setResult(Object result) {
        this.result = result;
        complete = true;
        flushListeners();
    }

    public void flushListeners() {
        if (complete) {
            for (j4.i_2 listener; (listener = listenerQueue.queue.poll()) != null; ) {
                listener.run(this);
            }
        }
    }

    public static final class ListenerQueue {
        final ArrayDeque<j4.i_2> queue = new ArrayDeque<>();

        public void add(j4.i_2 listener) {
            queue.add(listener);
        }
    }
}
