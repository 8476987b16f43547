package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.LifecycleObserver: the marker role of whatever a Lifecycle
 * (l_2) observes.
 */
public interface LifecycleObserver {
}
