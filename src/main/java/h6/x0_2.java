package h6;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * The collector of a preferences Flow.map: each upstream snapshot (preference names to values)
 * goes on to the downstream collector as the value of key b, or null.
 */
public final class x0_2 implements k7.h_2 {
    private final k7.h_2 a;
    private final f2.c_2 b;
    private final j1_2 c;

    public x0_2(k7.h_2 a, f2.c_2 b, j1_2 c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public Object g(Object snapshot, Continuation continuation) {
        return a.g(((Map<?, ?>) snapshot).get(b.a), continuation);
    }
}
