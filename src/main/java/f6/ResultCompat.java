package f6;

import kotlin.Result;

/**
 * The outcome of a camera plugin callback, read from an unboxed kotlin.Result: isFailure tells whether it
 * failed, exception is then its exception.
 */
public final class ResultCompat {
    public final boolean isFailure;
    public final Throwable exception;

    public ResultCompat(Object result) {
        this.isFailure = result instanceof Result.Failure;
        this.exception = this.isFailure ? ((Result.Failure) result).exception : null;
    }
}
