// Stand-in for okhttp's internal Util (shrunk name s7.g_2): i = immutableListOf, a read-only copy
// of the array (empty for null).
package s7;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class g_2 {
    private g_2() {
    }

    public static List i(Object[] elements) {
        return elements == null ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }
}
