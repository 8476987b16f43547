package app.maplibre.bridge;

import kotlin.jvm.functions.Function1;

/**
 * Checks the answer of a point query (PointQueryTask): a List of feature JSON strings.
 */
public final class PointQueryResultMapper {
    public static final Function1 INSTANCE = StringsFunctionRef.INSTANCE;

    private PointQueryResultMapper() {
    }
}
