// Stand-in for MapLibre's ImageSource: an "image" source with its url, corner coordinates
// ([lng, lat] from top left, clockwise) and the last image set.
package org.maplibre.android.style.sources;

import android.graphics.Bitmap;

import com.google.gson.JsonArray;

import org.maplibre.android.geometry.LatLng;
import org.maplibre.android.geometry.LatLngQuad;

public class ImageSource extends Source {
    private Bitmap image;

    public ImageSource() {
    }

    public void initialize(String id, LatLngQuad coordinates) {
        init(id, "image", null);
        nativeSetCoordinates(coordinates);
    }

    public void nativeSetUrl(String url) {
        json.addProperty("url", url);
        image = null;
    }

    public String nativeGetUrl() {
        return string("url");
    }

    public void nativeSetCoordinates(LatLngQuad quad) {
        JsonArray corners = new JsonArray();
        for (LatLng corner : new LatLng[] {quad.getTopLeft(), quad.getTopRight(), quad.getBottomRight(), quad.getBottomLeft()}) {
            JsonArray point = new JsonArray();
            point.add(corner.getLongitude());
            point.add(corner.getLatitude());
            corners.add(point);
        }
        json.add("coordinates", corners);
    }

    /**
     * The bitmap is only held for getImage and nothing is drawn from it, unlike MapLibre, where it
     * becomes the source's image.
     */
    public void nativeSetImage(Bitmap bitmap) {
        image = bitmap;
    }

    public Bitmap getImage() {
        return image;
    }
}
