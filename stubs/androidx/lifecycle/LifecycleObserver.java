package androidx.lifecycle;

/**
 * Stand-in for androidx.lifecycle.LifecycleObserver: the marker role of whatever a Lifecycle
 * observes.
 */
public interface LifecycleObserver {
}
