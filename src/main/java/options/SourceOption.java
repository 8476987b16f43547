package options;

/**
 * One extra entry of a source's value map, such as "attribution" or "scheme".
 */
public final class SourceOption {
    public final String name;
    public final Object value;

    public SourceOption(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}
