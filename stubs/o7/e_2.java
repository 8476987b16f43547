// Stand-in for kotlinx.coroutines' IO dispatcher under its shrunk name (o7.e_2), forwarding to the
// served dispatcher: L = limitedParallelism.
package o7;

import kotlinx.coroutines.CoroutineDispatcher;

public class e_2 extends h7.w_2 {
    public final CoroutineDispatcher dispatcher;

    public e_2(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public e_2 L(int parallelism) {
        return new e_2(dispatcher.limitedParallelism(parallelism, null));
    }
}
