package app.maplibre.bridge;

import kotlin.jvm.functions.Function1;

/**
 * Checks the answer of SimpleTask 12: a non-null List.
 */
public final class StateResultMapper {
    public static final Function1 INSTANCE = new ValueMapper(2);

    private StateResultMapper() {
    }
}
