package app.maplibre.bridge;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import convert.Conversions;
import options.SourceOptions;
import tiles.TileSetSpec;

import org.maplibre.android.geometry.LatLngQuad;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.ImageSource;
import org.maplibre.android.style.sources.RasterDemSource;
import org.maplibre.android.style.sources.RasterSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.android.style.sources.VectorSource;

/**
 * Builds one MapLibre source from a property map. The result is null when neither a URL nor a tile
 * set is given, or when a URL that must parse as a java.net.URI does not.
 */
public final class SourceFactory {

  public final int type;

  public SourceFactory(int type) {
    this.type = type;
  }

  // type selects the source kind: 0 vector, 1 raster, 2 raster-dem, 3 image, anything else GeoJSON
  public final Source createSource(String rawId, Map props) {
    switch (type) {
      case 0:
        {
          VectorSource vectorSource = null;
          // A "url" entry takes priority. The tile set is read only when no URL is present.
          String url = SourceConverter.getUrl(props);
          if (url != null) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
              String uri2 = uri.toString();
              vectorSource = new VectorSource();
              vectorSource.initialize(rawId, uri2);
            }
          } else {
            TileSetSpec uriTemplate = SourceConverter.getTileSet(props);
            if (uriTemplate != null) {
              vectorSource = new VectorSource();
              vectorSource.initialize(rawId, uriTemplate.toSourceValue());
            }
          }
          return vectorSource;
        }

      case 1:
        {
          RasterSource rasterSource = null;
          String url2 = SourceConverter.getUrl(props);
          // tileSize is read once and used on both the URL and tile-set paths. When it is absent,
          // 512 is used. A non-numeric value throws ClassCastException at the cast.
          Object tileSize = props.get("tileSize");
          if (url2 != null) {
            if (tileSize != null) {
              Number ts1 = (Number) tileSize;
              // intValue truncates, so a tileSize of 256.9 becomes 256.
              int tsz1 = ts1.intValue();
              rasterSource = new RasterSource();
              rasterSource.initialize(rawId, url2, tsz1);
            } else {
              rasterSource = new RasterSource();
              rasterSource.initialize(rawId, url2, 512);
            }
          } else {
            TileSetSpec uriTemplate2 = SourceConverter.getTileSet(props);
            if (uriTemplate2 != null) {
              if (tileSize != null) {
                Number ts2 = (Number) tileSize;
                int tsz2 = ts2.intValue();
                rasterSource = new RasterSource();
                rasterSource.initialize(rawId, uriTemplate2.toSourceValue(), tsz2);
              } else {
                rasterSource = new RasterSource();
                rasterSource.initialize(rawId, uriTemplate2.toSourceValue(), 512);
              }
            }
          }
          return rasterSource;
        }

      case 2:
        {
          RasterDemSource demSource = null;
          String url3 = SourceConverter.getUrl(props);
          // A URL that fails to parse is not fatal here. It falls through to the tile-set path
          // below, and only returns null if that is missing too.
          if (url3 != null) {
            try {
              URI uuri = new URI(url3);
              String uri3 = uuri.toString();
              demSource = new RasterDemSource();
              // Raster-dem sources always get a tile size of 512. Any tileSize entry is ignored
              // for this kind.
              demSource.initialize(rawId, uri3, 512);
              return demSource;
            } catch (URISyntaxException invalidUrl) {
            }
          }

          TileSetSpec uriTemplate3 = SourceConverter.getTileSet(props);
          if (uriTemplate3 != null) {
            // The encoding override reaches only the tile-set path. A source built from a URL
            // never sees it.
            Object encoding = props.get("encoding");
            if (encoding != null) {
              uriTemplate3.encoding = (String) encoding;
            }
            demSource = new RasterDemSource();
            demSource.initialize(rawId, uriTemplate3.toSourceValue(), 512);
          }
          return demSource;
        }

      case 3:
        {
          Object urlObj = props.get("url");
          LatLngQuad coords = SourceConverter.toLatLngQuad(props.get("coordinates"));
          ImageSource imageSource = null;

          // An unparseable image URL yields null rather than an exception. The coordinates are
          // converted before the URL is checked.
          try {
            String rawUrl = (String) urlObj;
            URI uri4 = new URI(rawUrl);
            ImageSource imageSource1 = new ImageSource();
            imageSource1.initialize(rawId, coords);
            imageSource1.checkThread();
            imageSource1.nativeSetUrl(uri4.toString());
            imageSource = imageSource1;
          } catch (URISyntaxException invalidUrl) {
          }

          return imageSource;
        }

      case 4:
      default:
        {
          Object data = props.get("data");
          // Every GeoJSON source starts with synchronousUpdate set to false. Each other option is
          // added only when its key is present.
          SourceOptions gb = new SourceOptions(1);
          gb.put("synchronousUpdate", Boolean.FALSE);
          Object buffer = props.get("buffer");
          if (buffer != null) {
            Number bufferNumber = (Number) buffer;
            // Numeric options are truncated to int, except tolerance, which is kept as a float.
            int bufferValue = bufferNumber.intValue();
            gb.put("buffer", bufferValue);
          }

          Object cluster = props.get("cluster");
          if (cluster != null) {
            Boolean clusterValue = (Boolean) cluster;
            gb.put("cluster", clusterValue);
          }

          Object clusterMaxZoom = props.get("clusterMaxZoom");
          if (clusterMaxZoom != null) {
            Number maxZoomNumber = (Number) clusterMaxZoom;
            int maxZoomValue = maxZoomNumber.intValue();
            gb.put("clusterMaxZoom", maxZoomValue);
          }

          Object clusterRadius = props.get("clusterRadius");
          if (clusterRadius != null) {
            Number radiusNumber = (Number) clusterRadius;
            int radiusValue = radiusNumber.intValue();
            gb.put("clusterRadius", radiusValue);
          }

          Object clusterMinPoints = props.get("clusterMinPoints");
          if (clusterMinPoints != null) {
            Number minPointsNumber = (Number) clusterMinPoints;
            int minPointsValue = minPointsNumber.intValue();
            gb.put("clusterMinPoints", minPointsValue);
          }

          Object lineMetrics = props.get("lineMetrics");
          if (lineMetrics != null) {
            Boolean lineMetricsValue = (Boolean) lineMetrics;
            gb.put("lineMetrics", lineMetricsValue);
          }

          Object geoJsonMaxZoom = props.get("maxzoom");
          if (geoJsonMaxZoom != null) {
            Number geoJsonMaxZoomNumber = (Number) geoJsonMaxZoom;
            int geoJsonMaxZoomValue = geoJsonMaxZoomNumber.intValue();
            gb.put("maxzoom", geoJsonMaxZoomValue);
          }

          Object tolerance = props.get("tolerance");
          if (tolerance != null) {
            Number toleranceNumber = (Number) tolerance;
            float toleranceValue = toleranceNumber.floatValue();
            gb.put("tolerance", toleranceValue);
          }

          Object clusterPropertyList = props.get("clusterProperties");
          // Entries are used only when the value is a list of at least two elements. Anything else
          // is skipped without error.
          if (clusterPropertyList instanceof Map) {
            Map<Object, Object> p = (Map<Object, Object>) clusterPropertyList;
            Gson serializer = new Gson();

            for (Map.Entry<Object, Object> e : p.entrySet()) {
              String key = e.getKey().toString();
              Object propertyValue = e.getValue();
              if (propertyValue instanceof List) {
                Object expressionValue = e.getValue();
                List<Object> s = (List<Object>) expressionValue;
                if (s.size() >= 2) {
                  Object op = s.get(0);
                  JsonElement opJe;
                  // a plain operator name becomes [op, ["accumulated"], ["get", key]]
                  if (op instanceof String) {
                    // For key "total" and list ["+", ["get","n"]], the operator becomes ["+",
                    // ["accumulated"], ["get","total"]] and the second element ["get","n"] is kept
                    // as is.
                    Object[] arr = new Object[] {op, Collections.singletonList("accumulated"), Arrays.asList("get", key)};
                    opJe = Converters.parseJson(serializer.toJson(Arrays.asList(arr)));
                  } else {
                    opJe = Converters.parseJson(serializer.toJson(op));
                  }

                  JsonElement reduceJe = Converters.parseJson(serializer.toJson(s.get(1)));
                  ParsedExpression operatorExpression = Conversions.toExpression(opJe);
                  ParsedExpression reduce = Conversions.toExpression(reduceJe);
                  HashMap<String, Object[]> cp;
                  // One map collects every cluster property. If two keys have the same toString,
                  // the later entry replaces the earlier one.
                  if (gb.containsKey("clusterProperties")) {
                    cp = (HashMap<String, Object[]>) gb.get("clusterProperties");
                  } else {
                    cp = new HashMap<String, Object[]>();
                  }

                  Object[] ops = new Object[] {operatorExpression.array, reduce.array};
                  cp.put(key, ops);
                  gb.put("clusterProperties", cp);
                }
              }
            }
          }

          // Null data gives no source. A non-empty string is treated as a URL. Any other value is
          // serialized and passed inline as GeoJSON.
          if (data != null) {
            if (data instanceof String) {
              String dataStr = (String) data;
              if (!dataStr.isEmpty()) {
                try {
                  String dataStr2 = (String) data;
                  URI u = new URI(dataStr2);
                  GeoJsonSource geoJsonSource = new GeoJsonSource();
                  geoJsonSource.initialize(rawId, gb);
                  geoJsonSource.nativeSetUrl(u.toString());
                  return geoJsonSource;
                } catch (URISyntaxException invalidUrl) {
                }
              }
            } else {
              String geojson = new Gson().toJson(data);
              return new GeoJsonSource(rawId, geojson, gb);
            }
          }

          return null;
        }
    }
  }
}
