package f6;

import kotlin.Result;

/**
 * The outcome of a camera plugin callback, read from an unboxed kotlin.Result: d tells whether it
 * failed, c is then its exception.
 */
public final class q1_2 {
    public final boolean d;
    public final Throwable c;

    public q1_2(Object result) {
        this.d = result instanceof Result.Failure;
        this.c = this.d ? ((Result.Failure) result).exception : null;
    }
}
