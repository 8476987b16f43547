// Stand-in for kotlinx.coroutines' BufferedChannel (internal, so not reachable from Kotlin): a
// channel over the real one. g(cause, cancel) = close (or cancel) with the cause; C() = tryReceive:
// the next element, or a j7.n_2 when there is none. Open, with an overflow policy (SUSPEND unless
// given), so that j7.r_2 (ConflatedBufferedChannel) is one. Kept because the served tryReceive
// goes by a mangled name (tryReceive-PtdJZtk) that the Java callers cannot write.
package j7

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

open class h_2 @JvmOverloads constructor(
    capacity: Int,
    onUndeliveredElement: ((Any?) -> Unit)?,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : Channel<Any?> by Channel(capacity, onBufferOverflow, onUndeliveredElement) {

    fun g(cause: Throwable?, cancel: Boolean): Boolean =
        if (cancel) {
            cancel(CancellationException(null, cause))
            true
        } else {
            close(cause)
        }

    fun C(): Any? = tryReceive().let { if (it.isSuccess) it.getOrNull() else n_2(it.exceptionOrNull()) }
}
