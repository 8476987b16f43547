/*
 * A family of two-argument callbacks chosen by kind, most shaped as steps that fold a value over
 * CoroutineContext elements. Depending on kind, a branch fails a StoreScope's channel, returns its
 * first argument unchanged, adds an element to a context, counts elements, or joins element
 * descriptions into a string. The default branch merges a context with an element while keeping
 * the interceptor last.
 */
package app.support;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.CombinedContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Function2Dispatcher implements Function2 {
    public final int kind;

    public Function2Dispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                StoreScope scope = (StoreScope) first;
                scope.getClass();
                Throwable cause = (Throwable) second;
                // A null cause becomes a CancellationException with a fixed message, so the
                // channel is always completed exceptionally.
                scope.channel.completeExceptionally(cause == null ? new CancellationException("DataStore scope was cancelled before updateData could complete") : cause);
                return Unit.INSTANCE;
            case 1:
                ((Boolean) first).booleanValue();
                CoroutineContext.Element flagElement = (CoroutineContext.Element) second;
                return first;
            case 2:
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
            case 3:
                return ((CoroutineContext) first).plus((CoroutineContext.Element) second);
            case 4:
                int count = ((Integer) first).intValue();
                CoroutineContext.Element countElement = (CoroutineContext.Element) second;
                // Adds one per call, so folding three elements starting from 0 returns 3.
                return count + 1;
            case 5:
                CoroutineContext.Element valueElement = (CoroutineContext.Element) second;
                return first;
            case 6:
                if (first == null) {
                    CoroutineContext.Element nullElement = (CoroutineContext.Element) second;
                } else {
                    // A non-null first calls h8.i_2.n; both paths return null.
                    h8.i_2.n();
                }
                return null;
            case 7:
                m7.x_2 value = (m7.x_2) first;
                CoroutineContext.Element jobElement = (CoroutineContext.Element) second;
                return value;
            case 8:
                String result = (String) first;
                CoroutineContext.Element element = (CoroutineContext.Element) second;
                result.getClass();
                element.getClass();
                // Starting from an empty string, elements A then B give "A" and then "A, B".
                if (result.length() == 0) {
                    return element.toString();
                }
                return result + ", " + element;
            default:
                // Combines two contexts so that the interceptor always ends up outermost
                CoroutineContext context = (CoroutineContext) first;
                CoroutineContext.Element added = (CoroutineContext.Element) second;
                added.getClass();
                CoroutineContext combined = added;
                context.getClass();
                // Removing added's key first means an element with the same key is replaced rather
                // than duplicated; if nothing else remains, added alone is returned.
                CoroutineContext other = context.minusKey(added.getKey());
                EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
                if (other != empty) {
                    ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                    // The cast to CoroutineDispatcher means an interceptor of any other type
                    // throws ClassCastException here.
                    CoroutineDispatcher interceptor = (CoroutineDispatcher) other.get(interceptorKey);
                    if (interceptor == null) {
                        combined = new CombinedContext(other, added);
                        return combined;
                    }
                    // For a context of a name plus a dispatcher, adding a job gives
                    // CombinedContext(CombinedContext(name, job), dispatcher). A context holding
                    // only a dispatcher gives CombinedContext(job, dispatcher).
                    CoroutineContext removed = other.minusKey(interceptorKey);
                    if (removed == empty) {
                        combined = new CombinedContext(added, interceptor);
                    } else {
                        CoroutineContext tail = new CombinedContext(removed, added);
                        combined = new CombinedContext(tail, interceptor);
                    }
                }
                return combined;
        }
    }
}
