// Stand-in for MapLibre's RasterLayer: a "raster" layer; each getter reads one style property.
package org.maplibre.android.style.layers;

/**
 * These return the raw PropertyValue, where MapLibre's return typed ones such as
 * PropertyValue<Float>.
 */
public class RasterLayer extends Layer {
    public RasterLayer(String id, String sourceId) {
        super("raster", id, sourceId);
    }

    public PropertyValue getRasterBrightnessMax() {
        return p("raster-brightness-max");
    }

    public PropertyValue getRasterBrightnessMin() {
        return p("raster-brightness-min");
    }

    public PropertyValue getRasterContrast() {
        return p("raster-contrast");
    }

    public PropertyValue getRasterFadeDuration() {
        return p("raster-fade-duration");
    }

    public PropertyValue getRasterHueRotate() {
        return p("raster-hue-rotate");
    }

    public PropertyValue getRasterOpacity() {
        return p("raster-opacity");
    }

    public PropertyValue getRasterResampling() {
        return p("raster-resampling");
    }

    public PropertyValue getRasterSaturation() {
        return p("raster-saturation");
    }
}
