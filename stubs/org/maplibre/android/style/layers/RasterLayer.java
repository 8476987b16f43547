// Stand-in for MapLibre's RasterLayer: a "raster" layer; each lettered getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class RasterLayer extends Layer {
    public RasterLayer(String id, String sourceId) {
        super("raster", id, sourceId);
    }

    public LayerProperty i() {
        return p("raster-brightness-max");
    }

    public LayerProperty j() {
        return p("raster-brightness-min");
    }

    public LayerProperty k() {
        return p("raster-contrast");
    }

    public LayerProperty l() {
        return p("raster-fade-duration");
    }

    public LayerProperty m() {
        return p("raster-hue-rotate");
    }

    public LayerProperty n() {
        return p("raster-opacity");
    }

    public LayerProperty o() {
        return p("raster-resampling");
    }

    public LayerProperty p() {
        return p("raster-saturation");
    }
}
