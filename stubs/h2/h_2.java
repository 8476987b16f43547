// Stand-in for AndroidX fragment's FragmentStore (shrunk name h2.h_2): d() = its active fragments
// (h2.e_2), which a = holds.
package h2;

import java.util.ArrayList;
import java.util.Collection;

public final class h_2 {
    public final ArrayList<e_2> a = new ArrayList<>();

    public h_2(int kind) {
    }

    public Collection<e_2> d() {
        return a;
    }
}
