// Stand-in for kotlinx.coroutines' FlowCollector under its shrunk name: implementers write g,
// and emit forwards to it, so an h_2 goes wherever a FlowCollector is taken.
package k7

import kotlinx.coroutines.flow.FlowCollector

interface h_2 : FlowCollector<Any?> {
    suspend fun g(value: Any?)

    override suspend fun emit(value: Any?) = g(value)
}
