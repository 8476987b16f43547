package app.maplibre.bridge;

import kotlin.jvm.functions.Function1;

/**
 * Checks the answer of a source feature query (FeatureQueryCall 1): a List of feature JSON strings.
 */
public final class StringTripleResultMapper {
    public static final Function1 INSTANCE = StringsFunctionRef.INSTANCE;

    private StringTripleResultMapper() {
    }
}
