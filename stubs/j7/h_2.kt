// Stand-in for kotlinx.coroutines' BufferedChannel (internal, so not reachable from Kotlin): a
// channel over the real one. g(cause, cancel) = close (or cancel) with the cause; C() = tryReceive:
// the next element, or a j7.n_2 when there is none.
package j7

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel

class h_2(capacity: Int, onUndeliveredElement: ((Any?) -> Unit)?) :
    Channel<Any?> by Channel(capacity, onUndeliveredElement = onUndeliveredElement) {

    fun g(cause: Throwable?, cancel: Boolean): Boolean =
        if (cancel) {
            cancel(CancellationException(null, cause))
            true
        } else {
            close(cause)
        }

    fun C(): Any? = tryReceive().let { if (it.isSuccess) it.getOrNull() else n_2(it.exceptionOrNull()) }
}
