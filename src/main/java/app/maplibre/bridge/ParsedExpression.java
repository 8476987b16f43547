package app.maplibre.bridge;

/**
 * An expression read from style JSON. array is its nested form: JSON arrays become Object[],
 * objects Maps, numbers Doubles.
 */
public class ParsedExpression extends org.maplibre.android.style.expressions.Expression {
    public final Object[] array;

    public ParsedExpression(Object[] array) {
        this.array = array;
    }

    @Override
    public Object[] toArray() {
        return array;
    }
}
