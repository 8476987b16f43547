// Stand-in for MapLibre's FillLayer: a "fill" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class FillLayer extends Layer {
    public FillLayer(String id, String sourceId) {
        super("fill", id, sourceId);
    }

    public LayerProperty getFillAntialias() {
        return p("fill-antialias");
    }

    public LayerProperty getFillColor() {
        return p("fill-color");
    }

    public LayerProperty getFillOpacity() {
        return p("fill-opacity");
    }

    public LayerProperty getFillOutlineColor() {
        return p("fill-outline-color");
    }

    public LayerProperty getFillPattern() {
        return p("fill-pattern");
    }

    public LayerProperty getFillSortKey() {
        return p("fill-sort-key");
    }

    public LayerProperty getFillTranslate() {
        return p("fill-translate");
    }

    public LayerProperty getFillTranslateAnchor() {
        return p("fill-translate-anchor");
    }
}
