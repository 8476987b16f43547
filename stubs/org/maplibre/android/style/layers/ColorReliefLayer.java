// Stand-in for MapLibre's ColorReliefLayer: a "color-relief" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

public class ColorReliefLayer extends Layer {
    public ColorReliefLayer(String id, String sourceId) {
        super("color-relief", id, sourceId);
    }

    public PropertyValue getColorReliefColor() {
        return p("color-relief-color");
    }

    public PropertyValue getColorReliefOpacity() {
        return p("color-relief-opacity");
    }
}
