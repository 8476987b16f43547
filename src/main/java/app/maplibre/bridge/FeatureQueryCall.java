/*
 * Serves one of two feature queries on a map source and writes the outcome to a Flutter
 * MethodChannel.Result. The kind fixed at construction picks the path in invoke: 0 reads one
 * feature's state, and any other value queries a source's features with an optional filter. Both
 * paths take their style or source from the host's MapHost, reply through the Result with success
 * or an error, and return Unit.INSTANCE. The sourceLayer and featureId fields mean different
 * things in the two paths.
 */
package app.maplibre.bridge;

import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import io.flutter.plugin.common.MethodChannel;

import org.maplibre.android.style.sources.CustomGeometrySource;
import org.maplibre.android.style.sources.GeoJsonSource;
import org.maplibre.android.style.sources.Source;
import org.maplibre.android.style.sources.VectorSource;

public final class FeatureQueryCall implements Function1 {
    /**
     * Picks the action invoke runs: 0 runs getFeatureState, and any other value runs
     * querySourceFeatures.
     */
    public final int kind;
    public final MapHostApiImpl host;
    public final String sourceId;
    public final String featureId;
    public final String sourceLayer;

    public FeatureQueryCall(MapHostApiImpl host, String sourceId, String featureId, String sourceLayer, int kind) {
        this.kind = kind;
        this.host = host;
        this.sourceId = sourceId;
        this.featureId = featureId;
        this.sourceLayer = sourceLayer;
    }

    @Override
    public final Object invoke(Object argument) {
        // The argument is cast to MethodChannel.Result on both branches, so any other type fails
        // with ClassCastException.
        switch (kind) {
            case 0:
                return getFeatureState((MethodChannel.Result) argument);
            default:
                return querySourceFeatures((MethodChannel.Result) argument);
        }
    }

    /**
     * The Result is passed to MapHost.featureStateSource for the lookup. A null source ends the
     * call here, with no further reply from this method.
     */
    public final Unit getFeatureState(MethodChannel.Result reply) {
        MapHost mapHost = host.mapHost;
        Source source = mapHost.featureStateSource(this.sourceId, this.sourceLayer, reply);
        if (source == null) {
            return Unit.INSTANCE;
        }
        String featureId = this.featureId;
        JsonElement state;
        // Vector sources need the source layer, so a null sourceLayer throws NullPointerException.
        // Any other source is cast to GeoJsonSource and read with a null layer, so a source of
        // another type fails that cast.
        if (source instanceof VectorSource) {
            Source vectorSource = (VectorSource) source;
            Objects.requireNonNull(this.sourceLayer);
            vectorSource.checkThread();
            state = vectorSource.nativeGetFeatureState(this.sourceLayer, featureId);
        } else {
            Source geoJsonSource = (GeoJsonSource) source;
            geoJsonSource.checkThread();
            state = geoJsonSource.nativeGetFeatureState(null, featureId);
        }
        // The state goes back as its JSON string, or as null when the native read returns no
        // element.
        reply.success(state != null ? state.toString() : null);
        return Unit.INSTANCE;
    }

    /**
     * Queries only after the style is fully loaded; otherwise it replies STYLE_NOT_READY and
     * stops.
     */
    final Unit querySourceFeatures(MethodChannel.Result reply) {
        MapHost mapHost = host.mapHost;
        org.maplibre.android.maps.Style style = mapHost.style;
        if (style == null || !style.fullyLoaded) {
            reply.error(
                "STYLE_NOT_READY",
                "Style is null or not fully loaded. Has onStyleLoaded() already been invoked?",
                null
            );
            return Unit.INSTANCE;
        }
        // A missing source gives null here, which matches none of the instanceof checks below and
        // so leads to an empty list.
        Source source = style.getSource(this.sourceId);
        // For this call sourceLayer carries the filter JSON and featureId the source layer id
        FeatureFilter featureFilter = null;
        try {
            // With no filter JSON the filter stays null and all features are queried. JSON that
            // parses but is not an array is also ignored, which leaves the filter null.
            if (this.sourceLayer == null) {
                Converters converters = Converters.INSTANCE;
            } else {
                JsonElement element = Converters.parseJson(this.sourceLayer);
                if (element.isJsonArray()) {
                    featureFilter = MapHost.parseFilter(element);
                }
            }
        } catch (IllegalArgumentException e) {
            // A parse failure raised as IllegalArgumentException becomes an invalid-filter reply
            // instead of propagating.
            MapHost.replyInvalidFilter(reply, e.getMessage());
            return Unit.INSTANCE;
        }
        String filterError;
        // checkFilter returns an error message for a filter it rejects, or null to go ahead. The
        // assignment inside the condition runs only when a filter exists.
        if (featureFilter != null && (filterError = mapHost.checkFilter(featureFilter)) != null) {
            MapHost.replyInvalidFilter(reply, filterError);
        } else {
            List features;
            if (source instanceof GeoJsonSource) {
                features = ((GeoJsonSource) source).querySourceFeatures(featureFilter);
            } else if (source instanceof CustomGeometrySource) {
                features = ((CustomGeometrySource) source).querySourceFeatures(featureFilter);
            } else if ((source instanceof VectorSource) && this.featureId != null) {
                features = ((VectorSource) source).querySourceFeatures(new String[] {this.featureId}, featureFilter);
            } else {
                features = Collections.EMPTY_LIST;
            }
            reply.success(MapHost.toFeatureJsonList(features));
        }
        return Unit.INSTANCE;
    }
}
