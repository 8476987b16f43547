/*
 * DataState subtype holding a non-null failure; it always passes Integer.MAX_VALUE to DataState.
 */
package app.support;

public final class FailedState extends DataState {
    public final Throwable failure;

    public FailedState(Throwable cause) {
        super(Integer.MAX_VALUE);
        cause.getClass();
        this.failure = cause;
    }
}
