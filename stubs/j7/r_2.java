// Stand-in for kotlinx.coroutines' ConflatedBufferedChannel under its shrunk name (j7.r_2): a
// buffered channel (j7.h_2) whose full buffer drops by the given policy instead of suspending.
// Kept because the served ConflatedBufferedChannel is no j7.h_2.
package j7;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.channels.BufferOverflow;

public class r_2 extends h_2 {
    public r_2(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement) {
        super(capacity, onUndeliveredElement, onBufferOverflow);
    }
}
