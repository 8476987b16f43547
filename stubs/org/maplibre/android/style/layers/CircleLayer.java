// Stand-in for MapLibre's CircleLayer: a "circle" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class CircleLayer extends Layer {
    public CircleLayer(String id, String sourceId) {
        super("circle", id, sourceId);
    }

    public LayerProperty getCircleBlur() {
        return p("circle-blur");
    }

    public LayerProperty getCircleColor() {
        return p("circle-color");
    }

    public LayerProperty getCircleOpacity() {
        return p("circle-opacity");
    }

    public LayerProperty getCirclePitchAlignment() {
        return p("circle-pitch-alignment");
    }

    public LayerProperty getCirclePitchScale() {
        return p("circle-pitch-scale");
    }

    public LayerProperty getCircleRadius() {
        return p("circle-radius");
    }

    public LayerProperty getCircleSortKey() {
        return p("circle-sort-key");
    }

    public LayerProperty getCircleStrokeColor() {
        return p("circle-stroke-color");
    }

    public LayerProperty getCircleStrokeOpacity() {
        return p("circle-stroke-opacity");
    }

    public LayerProperty getCircleStrokeWidth() {
        return p("circle-stroke-width");
    }

    public LayerProperty getCircleTranslate() {
        return p("circle-translate");
    }

    public LayerProperty getCircleTranslateAnchor() {
        return p("circle-translate-anchor");
    }
}
