// Stand-in for kotlinx.coroutines' DefaultIoScheduler under its shrunk name (o7.d_2): h = the IO
// dispatcher.
package o7;

import kotlinx.coroutines.Dispatchers;

public final class d_2 {
    public static final e_2 h = new e_2(Dispatchers.getIO());

    private d_2() {
    }
}
