// Stand-in for kotlinx.coroutines' ensureActive (renamed app.style.StyleUtils.checkActive),
// forwarding to it: throws CancellationException once the context's job is cancelled.
package app.style;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

public final class StyleUtils {
    private StyleUtils() {
    }

    public static void checkActive(CoroutineContext owner) {
        JobKt.ensureActive(owner);
    }
}
