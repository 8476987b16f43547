// Stand-in for MapLibre's PropertyValue: the style-spec property name and its value (String,
// Float, Boolean, a JsonElement for arrays and expressions, or what a caller set).
package org.maplibre.android.style.layers;

public class PropertyValue {
    public final String name;
    public final Object value;

    public PropertyValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + ": " + value;
    }
}
