// Stand-in for androidx.window's extension window backend (shrunk name d3.l_2): b = its layout
// callbacks.
package d3;

import java.util.concurrent.CopyOnWriteArrayList;

public final class l_2 {
    public final CopyOnWriteArrayList<k_2> b = new CopyOnWriteArrayList<>();
}
