// Stand-in for MapLibre's RasterLayer: a "raster" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

import properties.LayerProperty;

public class RasterLayer extends Layer {
    public RasterLayer(String id, String sourceId) {
        super("raster", id, sourceId);
    }

    public LayerProperty getRasterBrightnessMax() {
        return p("raster-brightness-max");
    }

    public LayerProperty getRasterBrightnessMin() {
        return p("raster-brightness-min");
    }

    public LayerProperty getRasterContrast() {
        return p("raster-contrast");
    }

    public LayerProperty getRasterFadeDuration() {
        return p("raster-fade-duration");
    }

    public LayerProperty getRasterHueRotate() {
        return p("raster-hue-rotate");
    }

    public LayerProperty getRasterOpacity() {
        return p("raster-opacity");
    }

    public LayerProperty getRasterResampling() {
        return p("raster-resampling");
    }

    public LayerProperty getRasterSaturation() {
        return p("raster-saturation");
    }
}
