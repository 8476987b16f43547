// Stand-in for MapLibre's SymbolLayer: a "symbol" layer; each lettered getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class SymbolLayer extends Layer {
    public SymbolLayer(String id, String sourceId) {
        super("symbol", id, sourceId);
    }

    public LayerProperty s() {
        return p("icon-opacity");
    }

    public LayerProperty k() {
        return p("icon-color");
    }

    public LayerProperty m() {
        return p("icon-halo-color");
    }

    public LayerProperty n() {
        return p("icon-halo-width");
    }

    public LayerProperty l() {
        return p("icon-halo-blur");
    }

    public LayerProperty B() {
        return p("icon-translate");
    }

    public LayerProperty C() {
        return p("icon-translate-anchor");
    }

    public LayerProperty i() {
        return p("icon-allow-overlap");
    }

    public LayerProperty o() {
        return p("icon-ignore-placement");
    }

    public LayerProperty t() {
        return p("icon-optional");
    }

    public LayerProperty x() {
        return p("icon-rotation-alignment");
    }

    public LayerProperty y() {
        return p("icon-size");
    }

    public LayerProperty z() {
        return p("icon-text-fit");
    }

    public LayerProperty A() {
        return p("icon-text-fit-padding");
    }

    public LayerProperty p() {
        return p("icon-image");
    }

    public LayerProperty w() {
        return p("icon-rotate");
    }

    public LayerProperty u() {
        return p("icon-padding");
    }

    public LayerProperty q() {
        return p("icon-keep-upright");
    }

    public LayerProperty r() {
        return p("icon-offset");
    }

    public LayerProperty j() {
        return p("icon-anchor");
    }

    public LayerProperty v() {
        return p("icon-pitch-alignment");
    }

    public LayerProperty Y() {
        return p("text-opacity");
    }

    public LayerProperty K() {
        return p("text-color");
    }

    public LayerProperty O() {
        return p("text-halo-color");
    }

    public LayerProperty P() {
        return p("text-halo-width");
    }

    public LayerProperty N() {
        return p("text-halo-blur");
    }

    public LayerProperty h0() {
        return p("text-translate");
    }

    public LayerProperty i0() {
        return p("text-translate-anchor");
    }

    public LayerProperty b0() {
        return p("text-pitch-alignment");
    }

    public LayerProperty e0() {
        return p("text-rotation-alignment");
    }

    public LayerProperty L() {
        return p("text-field");
    }

    public LayerProperty M() {
        return p("text-font");
    }

    public LayerProperty f0() {
        return p("text-size");
    }

    public LayerProperty W() {
        return p("text-max-width");
    }

    public LayerProperty U() {
        return p("text-line-height");
    }

    public LayerProperty T() {
        return p("text-letter-spacing");
    }

    public LayerProperty R() {
        return p("text-justify");
    }

    public LayerProperty c0() {
        return p("text-radial-offset");
    }

    public LayerProperty j0() {
        return p("text-variable-anchor");
    }

    public LayerProperty k0() {
        return p("text-variable-anchor-offset");
    }

    public LayerProperty J() {
        return p("text-anchor");
    }

    public LayerProperty V() {
        return p("text-max-angle");
    }

    public LayerProperty l0() {
        return p("text-writing-mode");
    }

    public LayerProperty d0() {
        return p("text-rotate");
    }

    public LayerProperty a0() {
        return p("text-padding");
    }

    public LayerProperty S() {
        return p("text-keep-upright");
    }

    public LayerProperty g0() {
        return p("text-transform");
    }

    public LayerProperty X() {
        return p("text-offset");
    }

    public LayerProperty I() {
        return p("text-allow-overlap");
    }

    public LayerProperty Q() {
        return p("text-ignore-placement");
    }

    public LayerProperty Z() {
        return p("text-optional");
    }

    public LayerProperty E() {
        return p("symbol-placement");
    }

    public LayerProperty G() {
        return p("symbol-spacing");
    }

    public LayerProperty D() {
        return p("symbol-avoid-edges");
    }

    public LayerProperty F() {
        return p("symbol-sort-key");
    }

    public LayerProperty H() {
        return p("symbol-z-order");
    }
}
