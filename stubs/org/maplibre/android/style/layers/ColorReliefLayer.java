// Stand-in for MapLibre's ColorReliefLayer: a "color-relief" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class ColorReliefLayer extends Layer {
    public ColorReliefLayer(String id, String sourceId) {
        super("color-relief", id, sourceId);
    }

    public LayerProperty getColorReliefColor() {
        return p("color-relief-color");
    }

    public LayerProperty getColorReliefOpacity() {
        return p("color-relief-opacity");
    }
}
