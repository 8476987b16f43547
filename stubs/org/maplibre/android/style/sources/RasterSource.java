// Stand-in for MapLibre's RasterSource: a "raster" source from a url or a tile set, with its tile size.
package org.maplibre.android.style.sources;

public class RasterSource extends Source {
    public RasterSource() {
    }

    public void initialize(String id, Object urlOrTileSet, int tileSize) {
        init(id, "raster", urlOrTileSet);
        json.addProperty("tileSize", tileSize);
    }

    public String nativeGetUrl() {
        return string("url");
    }
}
