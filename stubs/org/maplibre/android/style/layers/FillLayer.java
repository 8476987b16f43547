// Stand-in for MapLibre's FillLayer: a "fill" layer; each lettered getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class FillLayer extends Layer {
    public FillLayer(String id, String sourceId) {
        super("fill", id, sourceId);
    }

    public LayerProperty i() {
        return p("fill-antialias");
    }

    public LayerProperty j() {
        return p("fill-color");
    }

    public LayerProperty k() {
        return p("fill-opacity");
    }

    public LayerProperty l() {
        return p("fill-outline-color");
    }

    public LayerProperty m() {
        return p("fill-pattern");
    }

    public LayerProperty n() {
        return p("fill-sort-key");
    }

    public LayerProperty o() {
        return p("fill-translate");
    }

    public LayerProperty p() {
        return p("fill-translate-anchor");
    }
}
