// Stand-in for shrunk kotlinx helpers that R8 merged into android.support.v4.media.session.a_2:
// d = Semaphore(permits), e = CoroutineScope(context).
package android.support.v4.media.session;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.sync.Semaphore;
import kotlinx.coroutines.sync.SemaphoreKt;

public final class a_2 {
    private a_2() {
    }

    public static Semaphore d(int permits) {
        return SemaphoreKt.Semaphore(permits, 0);
    }

    public static CoroutineScope e(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
