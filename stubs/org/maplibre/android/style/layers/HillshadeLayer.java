// Stand-in for MapLibre's HillshadeLayer: a "hillshade" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

public class HillshadeLayer extends Layer {
    public HillshadeLayer(String id, String sourceId) {
        super("hillshade", id, sourceId);
    }

    /**
     * These getters skip the checkThread call that MapLibre's getters make, so any thread can
     * read.
     */
    public PropertyValue getHillshadeAccentColor() {
        return p("hillshade-accent-color");
    }

    public PropertyValue getHillshadeExaggeration() {
        return p("hillshade-exaggeration");
    }

    public PropertyValue getHillshadeHighlightColor() {
        return p("hillshade-highlight-color");
    }

    public PropertyValue getHillshadeIlluminationAltitude() {
        return p("hillshade-illumination-altitude");
    }

    public PropertyValue getHillshadeIlluminationAnchor() {
        return p("hillshade-illumination-anchor");
    }

    public PropertyValue getHillshadeIlluminationDirection() {
        return p("hillshade-illumination-direction");
    }

    public PropertyValue getHillshadeMethod() {
        return p("hillshade-method");
    }

    public PropertyValue getHillshadeShadowColor() {
        return p("hillshade-shadow-color");
    }
}
