// Stand-in for kotlinx.coroutines' CompletableDeferred under its shrunk name (h7.r_2):
// S = complete, f0 = completeExceptionally, t = cancel; each forwards to the real member.
package h7;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CompletableDeferred;

public interface r_2 extends CompletableDeferred<Object> {
    default boolean S(Object value) {
        return complete(value);
    }

    default boolean f0(Throwable error) {
        return completeExceptionally(error);
    }

    default void t(CancellationException cause) {
        cancel(cause);
    }
}
