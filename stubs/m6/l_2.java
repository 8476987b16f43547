// Stand-in for kotlin's CollectionsKt (shrunk name m6.l_2): G = listOf(vararg).
package m6;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class l_2 {
    private l_2() {
    }

    public static List G(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }
}
