// Stand-in for kotlinx.coroutines' ContextScope under its shrunk name (m7.d_2): a scope over a
// context.
package m7;

import kotlin.coroutines.CoroutineContext;

public final class d_2 implements h7.z_2 {
    private final CoroutineContext context;

    public d_2(CoroutineContext context) {
        this.context = context;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return context;
    }
}
