// Stand-in for MapLibre's LineLayer: a "line" layer; each lettered getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class LineLayer extends Layer {
    public LineLayer(String id, String sourceId) {
        super("line", id, sourceId);
    }

    public LayerProperty i() {
        return p("line-blur");
    }

    public LayerProperty j() {
        return p("line-cap");
    }

    public LayerProperty k() {
        return p("line-color");
    }

    public LayerProperty l() {
        return p("line-dasharray");
    }

    public LayerProperty m() {
        return p("line-gap-width");
    }

    public LayerProperty n() {
        return p("line-gradient");
    }

    public LayerProperty o() {
        return p("line-join");
    }

    public LayerProperty p() {
        return p("line-miter-limit");
    }

    public LayerProperty q() {
        return p("line-offset");
    }

    public LayerProperty r() {
        return p("line-opacity");
    }

    public LayerProperty s() {
        return p("line-pattern");
    }

    public LayerProperty t() {
        return p("line-round-limit");
    }

    public LayerProperty u() {
        return p("line-sort-key");
    }

    public LayerProperty v() {
        return p("line-translate");
    }

    public LayerProperty w() {
        return p("line-translate-anchor");
    }

    public LayerProperty x() {
        return p("line-width");
    }
}
