// Stand-in for kotlinx.coroutines' BuildersKt under its shrunk name (h7.c0_2): v = runBlocking,
// forwarded to the served one. Kept because the served runBlocking declares InterruptedException,
// which the Java callers do not handle: v restores the interrupt flag and throws it as an
// IllegalStateException instead.
package h7;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class c0_2 {
    private c0_2() {
    }

    public static Object v(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
