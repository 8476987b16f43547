// Stand-in for MapLibre's BackgroundLayer: a "background" layer; each lettered getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class BackgroundLayer extends Layer {
    public BackgroundLayer(String id) {
        super("background", id, null);
    }

    public LayerProperty i() {
        return p("background-color");
    }

    public LayerProperty j() {
        return p("background-opacity");
    }

    public LayerProperty k() {
        return p("background-pattern");
    }
}
