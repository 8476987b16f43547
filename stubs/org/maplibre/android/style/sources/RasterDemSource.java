// Stand-in for MapLibre's RasterDemSource: a "raster-dem" source from a url or a tile set.
package org.maplibre.android.style.sources;

public class RasterDemSource extends Source {
    public RasterDemSource() {
    }

    public void initialize(String id, Object urlOrTileSet, int tileSize) {
        init(id, "raster-dem", urlOrTileSet);
        json.addProperty("tileSize", tileSize);
    }

    public String getUrl() {
        return string("url");
    }
}
