// Stand-in for kotlinx.coroutines' Channel companion under its shrunk name (j7.k_2): b = the
// default channel capacity, read from the real (internal) one.
package j7;

import kotlinx.coroutines.channels.Channel;

public final class k_2 {
    public static final int b = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();

    private k_2() {
    }
}
