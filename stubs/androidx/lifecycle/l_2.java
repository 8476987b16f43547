package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.lifecycle.Lifecycle under its shrunk name: it keeps its observers and its
 * current state. {@code a} is addObserver.
 */
public class l_2 {
    public enum State { DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED }

    public final List<LifecycleObserver> observers = new ArrayList<>();
    public State state = State.INITIALIZED;

    /** Adds the observer once; adding it again does nothing. */
    public void a(LifecycleObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }
}
