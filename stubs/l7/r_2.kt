// Stand-in for kotlinx.coroutines' SafeCollector (internal, so not reachable from Kotlin): the
// collector that a flow's block emits to; it forwards each value to the downstream collector in
// the collecting context. o() = releaseIntercepted: the stand-in holds nothing to release.
package l7

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector

class r_2(val collector: FlowCollector<Any?>, val collectContext: CoroutineContext) : k7.h_2 {
    override suspend fun g(value: Any?) = collector.emit(value)

    fun o() {
    }
}
