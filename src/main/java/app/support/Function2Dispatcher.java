package app.support;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Runs one of ten two-argument functions chosen by kind. Each case casts its arguments to the
 * types it expects, so a kind paired with the wrong argument types throws ClassCastException.
 */
public final class Function2Dispatcher implements Function2 {
    public final int kind;

    public Function2Dispatcher(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                StoreScope scope = (StoreScope) first;
                scope.getClass();
                Throwable cause = (Throwable) second;
                // A null cause becomes a CancellationException, so the channel is never closed
                // without a reason.
                scope.channel.f0(cause == null ? new CancellationException("DataStore scope was cancelled before updateData could complete") : cause);
                return Unit.INSTANCE;
            case 1:
                ((Boolean) first).booleanValue();
                p6.d_2 flagElement = (p6.d_2) second;
                return first;
            case 2:
                return ((p6.f_2) first).f((p6.d_2) second);
            case 3:
                return ((p6.f_2) first).f((p6.d_2) second);
            case 4:
                int count = ((Integer) first).intValue();
                p6.d_2 countElement = (p6.d_2) second;
                // Counts elements by adding one per call. Folding three elements from 0 gives 3.
                return count + 1;
            case 5:
                p6.d_2 valueElement = (p6.d_2) second;
                return first;
            case 6:
                if (first == null) {
                    p6.d_2 nullElement = (p6.d_2) second;
                } else {
                    h8.i_2.n();
                }
                return null;
            case 7:
                m7.x_2 value = (m7.x_2) first;
                p6.d_2 jobElement = (p6.d_2) second;
                return value;
            case 8:
                String result = (String) first;
                p6.d_2 element = (p6.d_2) second;
                result.getClass();
                element.getClass();
                // The first element has no separator in front of it. Folding A then B from ""
                // gives "A, B".
                if (result.length() == 0) {
                    return element.toString();
                }
                return result + ", " + element;
            default:
                // Combines two contexts so that the interceptor always ends up outermost
                p6.f_2 result2 = (p6.f_2) first;
                p6.d_2 element2 = (p6.d_2) second;
                element2.getClass();
                p6.f_2 result3 = element2;
                result2.getClass();
                p6.f_2 other = result2.w(element2.getKey());
                p6.g_2 empty = p6.g_2.f;
                // If removing this element's key leaves the empty context, the element alone is
                // the result.
                if (other != empty) {
                    p6.c_2 interceptorKey = p6.c_2.f;
                    h7.w_2 interceptor = (h7.w_2) other.e(interceptorKey);
                    if (interceptor == null) {
                        result3 = new p6.b_2(element2, other);
                        return result3;
                    }
                    // A lone interceptor is paired directly with the element. Otherwise the
                    // interceptor wraps the element plus whatever remains.
                    p6.f_2 removed = other.w(interceptorKey);
                    if (removed == empty) {
                        result3 = new p6.b_2(interceptor, element2);
                    } else {
                        p6.f_2 tail = new p6.b_2(element2, removed);
                        result3 = new p6.b_2(interceptor, tail);
                    }
                }
                return result3;
        }
    }
}
