// Stand-in for MapLibre's PropertyValue (the name the bridge uses): a = the style-spec property
// name, b = its value (String, Float, Boolean, a JsonElement for arrays and expressions, or what
// a caller set).
package properties;

public class LayerProperty {
    public final String a;
    public final Object b;

    public LayerProperty(String name, Object value) {
        this.a = name;
        this.b = value;
    }

    @Override
    public String toString() {
        return a + ": " + b;
    }
}
