package app.maplibre.bridge;

import kotlin.jvm.functions.Function1;

/**
 * Checks the answer of LongTripleTask: a List of Strings.
 */
public final class LongTripleResultMapper {
    public static final Function1 INSTANCE = StringsFunctionRef.INSTANCE;

    private LongTripleResultMapper() {
    }
}
