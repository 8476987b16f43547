// Stand-in for kotlinx.coroutines' Flow under its shrunk name: implementers write j (collect),
// and collect forwards to it, wrapping a plain FlowCollector in an h_2.
package k7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

interface g_2 : Flow<Any?> {
    suspend fun j(collector: h_2)

    override suspend fun collect(collector: FlowCollector<Any?>) =
        j(collector as? h_2 ?: object : h_2 {
            override suspend fun g(value: Any?) = collector.emit(value)
        })
}
