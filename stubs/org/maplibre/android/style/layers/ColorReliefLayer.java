// Stand-in for MapLibre's ColorReliefLayer: a "color-relief" layer; each lettered getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class ColorReliefLayer extends Layer {
    public ColorReliefLayer(String id, String sourceId) {
        super("color-relief", id, sourceId);
    }

    public LayerProperty i() {
        return p("color-relief-color");
    }

    public LayerProperty j() {
        return p("color-relief-opacity");
    }
}
