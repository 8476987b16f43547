// Stand-in for AndroidX fragment's FragmentStore (shrunk name h2.h_2): d() = its active fragments
// (Fragment), which a = holds.
package h2;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collection;

public final class h_2 {
    public final ArrayList<Fragment> a = new ArrayList<>();

    public h_2(int kind) {
    }

    public Collection<Fragment> d() {
        return a;
    }
}
