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

    public static Object z(w_2 dispatcher, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context(dispatcher), block, continuation);
    }

    public static Object v(p6.f_2 context, Function2 block) {
        try {
            return BuildersKt.runBlocking(context(context), block);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    public static kotlinx.coroutines.Job r(z_2 scope, p6.f_2 context, kotlinx.coroutines.CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context(context), start == null ? kotlinx.coroutines.CoroutineStart.DEFAULT : start, block);
    }

    private static CoroutineContext context(Object context) {
        return context instanceof o7.e_2 ? ((o7.e_2) context).dispatcher : EmptyCoroutineContext.INSTANCE;
    }
}
