/*
 * Drives the coroutine glue from Java through kotlinx.coroutines. One test runs a SuspendAction in
 * two variants under runBlocking and counts the host task's runs. Another links three source
 * deferreds to three targets with ContinuationLambda completion handlers and checks that a value
 * (mapped by plusOne), a failure and a cancellation each carry over. The last calls a
 * ContinuationLambda as a one-argument function and checks what its provider receives.
 */
package app.coroutines;

import static org.junit.Assert.*;

import android.content.Context;

import app.support.ContinuationLambda;

import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.*;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Deferred;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coroutine glue: SuspendAction, and the completion and init roles of ContinuationLambda. */
@RunWith(RobolectricTestRunner.class)
public class SuspendActionTest {
    @Test
    public void suspendActionRunsTheHostTask() throws Exception {
        // A one-element array lets the lambda change a count the method reads later, since lambdas
        // capture only effectively final locals.
        int[] runs = {0};
        AsyncHost host = new AsyncHost(() -> runs[0]++);
        // Both variants share one host, so the count must end at 2, one run per variant.
        for (int variant : new int[]{0, 1}) {
            SuspendAction action = new SuspendAction(host, variant);
            // Fits the action to runBlocking's two-argument block: the scope is ignored and the
            // continuation is passed through.
            Function2<Object, Object, Object> call = (scope, cont) -> action.invoke((Continuation) cont);
            // runBlocking waits for the block and returns its result, which must be Unit for both
            // variants.
            assertSame(kotlin.Unit.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, call));
        }
        assertEquals(2, runs[0]);
    }

    // The given interface over a served deferred.
    @SuppressWarnings("unchecked")
    static <T> T over(Class<T> type, Object real) {
        // Default methods run their interface body on the proxy, and every other call is forwarded
        // reflectively to the real object. InvocationHandler.invokeDefault needs Java 16 or later.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
            (proxy, m, args) -> m.isDefault() ? InvocationHandler.invokeDefault(proxy, m, args) : m.invoke(real, args));
    }

    @Test
    public void deferredCompletionForwarded() {
        // The two lists are filled in step, so source i pairs with target i.
        List<CompletableDeferred<Object>> targets = new ArrayList<>();
        List<CompletableDeferred<Object>> sources = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            // A null parent means the deferred belongs to no job, so settling it affects nothing
            // else.
            CompletableDeferred<Object> source = CompletableDeferredKt.CompletableDeferred(null);
            CompletableDeferred<Object> target = CompletableDeferredKt.CompletableDeferred(null);
            Deferred shrunk = over(Deferred.class, source);
            Function1 plusOne = x -> (Integer) x + 1;
            // The handler is registered on the proxied view of the source, so both registration
            // and the state it reads go through the Deferred interface.
            shrunk.invokeOnCompletion(new ContinuationLambda(shrunk, over(CompletableDeferred.class, target), plusOne, 4));
            sources.add(source);
            targets.add(target);
        }
        // The value 20 should reach its target as 21 through plusOne, the IOException as the very
        // same instance, and the cancel as a cancelled target.
        sources.get(0).complete(20);
        IOException failure = new IOException("read failed");
        sources.get(1).completeExceptionally(failure);
        sources.get(2).cancel(null);
        // No waiting is needed because kotlinx runs completion handlers in the thread that
        // completes the deferred.
        assertEquals(21, targets.get(0).getCompleted());
        assertSame(failure, targets.get(1).getCompletionExceptionOrNull());
        assertTrue(targets.get(2).isCancelled());
        assertTrue(targets.get(2).getCompletionExceptionOrNull() instanceof java.util.concurrent.CancellationException);
    }

    @Test
    public void providerInit() {
        Context context = RuntimeEnvironment.getApplication();
        List<Object> seen = new ArrayList<>();
        q8.a_2 provider = (config, appContext) -> Collections.addAll(seen, config, appContext);
        b0.c0_2 config = new b0.c0_2() { };
        Function1<Object, Object> init = new ContinuationLambda(provider, config, new android.content.ContextWrapper(context), 5);
        assertNull(init.invoke(null));
        // The provider must receive the application itself, not the ContextWrapper handed to the
        // constructor.
        assertEquals(List.of(config, context), seen);
    }
}
