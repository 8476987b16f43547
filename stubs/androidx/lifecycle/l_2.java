package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.lifecycle.Lifecycle under its shrunk name: it keeps its observers.
 * {@code a} is addObserver.
 */
public class l_2 {
    public final List<LifecycleObserver> observers = new ArrayList<>();

    /** Adds the observer once; adding it again does nothing. */
    public void a(LifecycleObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }
}
