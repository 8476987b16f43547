// Stand-in for MapLibre's CircleLayer: a "circle" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

public class CircleLayer extends Layer {
    public CircleLayer(String id, String sourceId) {
        super("circle", id, sourceId);
    }

    /**
     * Unlike MapLibre, whose getters each call checkThread first, these getters read from any
     * thread.
     */
    public PropertyValue getCircleBlur() {
        return p("circle-blur");
    }

    public PropertyValue getCircleColor() {
        return p("circle-color");
    }

    public PropertyValue getCircleOpacity() {
        return p("circle-opacity");
    }

    public PropertyValue getCirclePitchAlignment() {
        return p("circle-pitch-alignment");
    }

    public PropertyValue getCirclePitchScale() {
        return p("circle-pitch-scale");
    }

    public PropertyValue getCircleRadius() {
        return p("circle-radius");
    }

    public PropertyValue getCircleSortKey() {
        return p("circle-sort-key");
    }

    public PropertyValue getCircleStrokeColor() {
        return p("circle-stroke-color");
    }

    public PropertyValue getCircleStrokeOpacity() {
        return p("circle-stroke-opacity");
    }

    public PropertyValue getCircleStrokeWidth() {
        return p("circle-stroke-width");
    }

    public PropertyValue getCircleTranslate() {
        return p("circle-translate");
    }

    public PropertyValue getCircleTranslateAnchor() {
        return p("circle-translate-anchor");
    }
}
