/*
 * Turns a source id and a property map into a MapLibre style source, picking the builder by the
 * type fixed at construction. URL and tile-set lookups go through SourceConverter, image corners
 * through SourceConverter.toLatLngQuad, and GeoJSON cluster expressions through Gson,
 * Converters.parseJson and Conversions.toExpression. When nothing usable is found, a branch
 * returns null rather than throwing. Values of the wrong type in the map still raise
 * ClassCastException.
 */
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
          // The url wins: the tile set is read only when no url is present, and null is returned
          // when neither exists.
          VectorSource vectorSource = null;
          String url = SourceConverter.getUrl(props);
          if (url != null) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
              String uriText = uri.toString();
              vectorSource = new VectorSource();
              vectorSource.initialize(rawId, uriText);
            }
          } else {
            TileSetSpec tileSet = SourceConverter.getTileSet(props);
            if (tileSet != null) {
              vectorSource = new VectorSource();
              vectorSource.initialize(rawId, tileSet.toSourceValue());
            }
          }
          return vectorSource;
        }

      case 1:
        {
          RasterSource rasterSource = null;
          String url = SourceConverter.getUrl(props);
          // tileSize is read once for both paths and converted with intValue, so 256.0 becomes
          // 256, and 512 is used when it is absent.
          Object tileSize = props.get("tileSize");
          if (url != null) {
            if (tileSize != null) {
              int size = ((Number) tileSize).intValue();
              rasterSource = new RasterSource();
              rasterSource.initialize(rawId, url, size);
            } else {
              rasterSource = new RasterSource();
              rasterSource.initialize(rawId, url, 512);
            }
          } else {
            TileSetSpec tileSet = SourceConverter.getTileSet(props);
            if (tileSet != null) {
              if (tileSize != null) {
                int size = ((Number) tileSize).intValue();
                rasterSource = new RasterSource();
                rasterSource.initialize(rawId, tileSet.toSourceValue(), size);
              } else {
                rasterSource = new RasterSource();
                rasterSource.initialize(rawId, tileSet.toSourceValue(), 512);
              }
            }
          }
          return rasterSource;
        }

      case 2:
        {
          RasterDemSource demSource = null;
          String url = SourceConverter.getUrl(props);
          // Unlike the vector and raster cases, a url that java.net.URI rejects does not end the
          // branch, and control falls through to the tile-set lookup below.
          if (url != null) {
            try {
              String uri = new URI(url).toString();
              demSource = new RasterDemSource();
              demSource.initialize(rawId, uri, 512);
              return demSource;
            } catch (URISyntaxException invalidUrl) {
            }
          }

          TileSetSpec tileSet = SourceConverter.getTileSet(props);
          if (tileSet != null) {
            // encoding is applied only to a tile set, and this source type always uses tile size
            // 512, ignoring any tileSize property.
            Object encoding = props.get("encoding");
            if (encoding != null) {
              tileSet.encoding = (String) encoding;
            }
            demSource = new RasterDemSource();
            demSource.initialize(rawId, tileSet.toSourceValue(), 512);
          }
          return demSource;
        }

      case 3:
        {
          Object urlObj = props.get("url");
          // The coordinates are converted before the url is checked, so the conversion runs even
          // when the url later fails to parse.
          LatLngQuad coords = SourceConverter.toLatLngQuad(props.get("coordinates"));
          ImageSource imageSource = null;

          try {
            // The url value is cast to String, and a URISyntaxException leaves imageSource null,
            // so the partly built source is dropped.
            URI uri = new URI((String) urlObj);
            ImageSource created = new ImageSource();
            created.initialize(rawId, coords);
            // The thread check runs before the native url setter is called directly.
            created.checkThread();
            created.nativeSetUrl(uri.toString());
            imageSource = created;
          } catch (URISyntaxException invalidUrl) {
          }

          return imageSource;
        }

      case 4:
      default:
        {
          Object data = props.get("data");
          SourceOptions options = new SourceOptions(1);
          // synchronousUpdate is always set to false. Every other option is added only when its
          // key is present, with numbers narrowed to int except tolerance, which becomes float.
          options.put("synchronousUpdate", Boolean.FALSE);
          Object buffer = props.get("buffer");
          if (buffer != null) {
            options.put("buffer", ((Number) buffer).intValue());
          }

          Object cluster = props.get("cluster");
          if (cluster != null) {
            options.put("cluster", (Boolean) cluster);
          }

          Object clusterMaxZoom = props.get("clusterMaxZoom");
          if (clusterMaxZoom != null) {
            options.put("clusterMaxZoom", ((Number) clusterMaxZoom).intValue());
          }

          Object clusterRadius = props.get("clusterRadius");
          if (clusterRadius != null) {
            options.put("clusterRadius", ((Number) clusterRadius).intValue());
          }

          Object clusterMinPoints = props.get("clusterMinPoints");
          if (clusterMinPoints != null) {
            options.put("clusterMinPoints", ((Number) clusterMinPoints).intValue());
          }

          Object lineMetrics = props.get("lineMetrics");
          if (lineMetrics != null) {
            options.put("lineMetrics", (Boolean) lineMetrics);
          }

          Object geoJsonMaxZoom = props.get("maxzoom");
          if (geoJsonMaxZoom != null) {
            options.put("maxzoom", ((Number) geoJsonMaxZoom).intValue());
          }

          Object tolerance = props.get("tolerance");
          if (tolerance != null) {
            options.put("tolerance", ((Number) tolerance).floatValue());
          }

          Object clusterPropertyList = props.get("clusterProperties");
          // Only a Map value is used, and each entry must be a list of at least two items,
          // otherwise it is skipped without error.
          if (clusterPropertyList instanceof Map) {
            Map<Object, Object> properties = (Map<Object, Object>) clusterPropertyList;
            Gson serializer = new Gson();

            for (Map.Entry<Object, Object> entry : properties.entrySet()) {
              String key = entry.getKey().toString();
              Object propertyValue = entry.getValue();
              if (propertyValue instanceof List) {
                List<Object> expression = (List<Object>) propertyValue;
                if (expression.size() >= 2) {
                  Object op = expression.get(0);
                  JsonElement operatorJson;
                  // a plain operator name becomes [op, ["accumulated"], ["get", key]]
                  if (op instanceof String) {
                    // For key total with value ["+", ["get", "n"]], the operator becomes ["+",
                    // ["accumulated"], ["get", "total"]] and the map expression is ["get", "n"].
                    operatorJson = Converters.parseJson(serializer.toJson(Arrays.asList(op, Collections.singletonList("accumulated"), Arrays.asList("get", key))));
                  } else {
                    // A non-string operator is serialized as given, so a full expression list is
                    // kept unchanged.
                    operatorJson = Converters.parseJson(serializer.toJson(op));
                  }

                  JsonElement reduceJson = Converters.parseJson(serializer.toJson(expression.get(1)));
                  ParsedExpression operatorExpression = Conversions.toExpression(operatorJson);
                  ParsedExpression reduce = Conversions.toExpression(reduceJson);
                  HashMap<String, Object[]> clusterProperties;
                  // The one clusterProperties map is fetched and stored back for each entry, so
                  // all qualifying entries accumulate in it, and a repeated key keeps the last
                  // pair of operator and map arrays.
                  if (options.containsKey("clusterProperties")) {
                    clusterProperties = (HashMap<String, Object[]>) options.get("clusterProperties");
                  } else {
                    clusterProperties = new HashMap<String, Object[]>();
                  }

                  clusterProperties.put(key, new Object[] {operatorExpression.array, reduce.array});
                  options.put("clusterProperties", clusterProperties);
                }
              }
            }
          }

          // A non-empty string is treated as a URL to load, while an empty string, a malformed URL
          // or a null data value all end in null.
          if (data != null) {
            if (data instanceof String) {
              String url = (String) data;
              if (!url.isEmpty()) {
                try {
                  URI uri = new URI(url);
                  GeoJsonSource geoJsonSource = new GeoJsonSource();
                  geoJsonSource.initialize(rawId, options);
                  geoJsonSource.nativeSetUrl(uri.toString());
                  return geoJsonSource;
                } catch (URISyntaxException invalidUrl) {
                }
              }
            } else {
              // Any non-string data, such as a map or list, is serialized to JSON text by Gson and
              // passed inline with the same options.
              return new GeoJsonSource(rawId, new Gson().toJson(data), options);
            }
          }

          return null;
        }
    }
  }
}
