// Stand-in for kotlinx.coroutines' BufferOverflow under its shrunk name (j7.a_2): each constant
// carries the real policy in value.
package j7;

import kotlinx.coroutines.channels.BufferOverflow;

public enum a_2 {
    SUSPEND(BufferOverflow.SUSPEND),
    DROP_OLDEST(BufferOverflow.DROP_OLDEST);

    public final BufferOverflow value;

    a_2(BufferOverflow value) {
        this.value = value;
    }
}
