// Stand-in for MapLibre's BackgroundLayer: a "background" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

public class BackgroundLayer extends Layer {
    public BackgroundLayer(String id) {
        super("background", id, null);
    }

    public PropertyValue getBackgroundColor() {
        return p("background-color");
    }

    public PropertyValue getBackgroundOpacity() {
        return p("background-opacity");
    }

    public PropertyValue getBackgroundPattern() {
        return p("background-pattern");
    }
}
