// Stand-in for MapLibre's BackgroundLayer: a "background" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class BackgroundLayer extends Layer {
    public BackgroundLayer(String id) {
        super("background", id, null);
    }

    public LayerProperty getBackgroundColor() {
        return p("background-color");
    }

    public LayerProperty getBackgroundOpacity() {
        return p("background-opacity");
    }

    public LayerProperty getBackgroundPattern() {
        return p("background-pattern");
    }
}
