// Stand-in for kotlin's Continuation (shrunk name suspension.Suspension).
package suspension;

public interface Suspension<T> extends kotlin.coroutines.Continuation<T> {
}
