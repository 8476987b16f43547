// Stand-in for a camera-pipe graph listener (shrunk name v.u0_2): k = its state flow, m = the
// collector that a graph-ready event is emitted to.
package v;

import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;

public class u0_2 {
    public final MutableStateFlow<Object> k;
    public final FlowCollector<Object> m;

    public u0_2(MutableStateFlow<Object> k, FlowCollector<Object> m) {
        this.k = k;
        this.m = m;
    }
}
