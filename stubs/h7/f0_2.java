// Stand-in for kotlinx.coroutines' Deferred under its shrunk name (h7.f0_2): g = getCompleted,
// forwarded to the real member.
package h7;

import kotlinx.coroutines.Deferred;

public interface f0_2 extends Deferred<Object> {
    default Object g() {
        return getCompleted();
    }
}
