// Stand-in for MapLibre's CircleLayer: a "circle" layer; each lettered getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class CircleLayer extends Layer {
    public CircleLayer(String id, String sourceId) {
        super("circle", id, sourceId);
    }

    public LayerProperty i() {
        return p("circle-blur");
    }

    public LayerProperty j() {
        return p("circle-color");
    }

    public LayerProperty k() {
        return p("circle-opacity");
    }

    public LayerProperty l() {
        return p("circle-pitch-alignment");
    }

    public LayerProperty m() {
        return p("circle-pitch-scale");
    }

    public LayerProperty n() {
        return p("circle-radius");
    }

    public LayerProperty o() {
        return p("circle-sort-key");
    }

    public LayerProperty p() {
        return p("circle-stroke-color");
    }

    public LayerProperty q() {
        return p("circle-stroke-opacity");
    }

    public LayerProperty r() {
        return p("circle-stroke-width");
    }

    public LayerProperty s() {
        return p("circle-translate");
    }

    public LayerProperty t() {
        return p("circle-translate-anchor");
    }
}
