package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.lifecycle.Lifecycle: it keeps its observers.
 */
public class Lifecycle {
    public final List<LifecycleObserver> observers = new ArrayList<>();

    /** Adds the observer once; adding it again does nothing. */
    public void addObserver(LifecycleObserver observer) {
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }
}
