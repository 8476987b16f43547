// Stand-in for MapLibre's HillshadeLayer: a "hillshade" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class HillshadeLayer extends Layer {
    public HillshadeLayer(String id, String sourceId) {
        super("hillshade", id, sourceId);
    }

    public LayerProperty getHillshadeAccentColor() {
        return p("hillshade-accent-color");
    }

    public LayerProperty getHillshadeExaggeration() {
        return p("hillshade-exaggeration");
    }

    public LayerProperty getHillshadeHighlightColor() {
        return p("hillshade-highlight-color");
    }

    public LayerProperty getHillshadeIlluminationAltitude() {
        return p("hillshade-illumination-altitude");
    }

    public LayerProperty getHillshadeIlluminationAnchor() {
        return p("hillshade-illumination-anchor");
    }

    public LayerProperty getHillshadeIlluminationDirection() {
        return p("hillshade-illumination-direction");
    }

    public LayerProperty getHillshadeMethod() {
        return p("hillshade-method");
    }

    public LayerProperty getHillshadeShadowColor() {
        return p("hillshade-shadow-color");
    }
}
