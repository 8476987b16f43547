package app.maplibre.bridge;

import kotlin.jvm.functions.Function1;

/**
 * Checks the answer of StringLongTask 1: a List of Strings.
 */
public final class StringLongResultMapper {
    public static final Function1 INSTANCE = StringsFunctionRef.INSTANCE;

    private StringLongResultMapper() {
    }
}
