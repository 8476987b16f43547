package m6;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for kotlin's EmptyList under its shrunk name: f is the empty list.
 */
public final class s_2 {
    public static final List f = CollectionsKt.emptyList();

    private s_2() {
    }
}
