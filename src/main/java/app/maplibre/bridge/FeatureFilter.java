package app.maplibre.bridge;

/**
 * A filter expression for feature queries, built by MapHost.parseFilter.
 */
public final class FeatureFilter extends ParsedExpression {
    public FeatureFilter(Object[] array) {
        super(array);
    }
}
