package app.maplibre.bridge;

import kotlin.jvm.functions.Function1;

/**
 * Checks the answer of a rectangle query (RectQueryTask): a List of feature JSON strings.
 */
public final class RectQueryResultMapper {
    public static final Function1 INSTANCE = StringsFunction.INSTANCE;

    private RectQueryResultMapper() {
    }
}
