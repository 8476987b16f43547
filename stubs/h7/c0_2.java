// Stand-in for kotlinx.coroutines' BuildersKt under its shrunk name (h7.c0_2), forwarding to the
// served one: z = withContext, v = runBlocking, r = launch.
package h7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

public final class c0_2 {
    private c0_2() {
    }

    public static Object z(CoroutineContext dispatcher, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(dispatcher, block, continuation);
    }

    public static Object v(CoroutineContext context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public static kotlinx.coroutines.Job r(z_2 scope, CoroutineContext context, kotlinx.coroutines.CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, start == null ? kotlinx.coroutines.CoroutineStart.DEFAULT : start, block);
    }
}
