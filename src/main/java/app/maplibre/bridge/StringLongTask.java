package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.style.sources.GeoJsonSource;

/**
 * A cluster of a clustered GeoJSON source, chosen by kind: 0 answers the zoom at which the
 * cluster splits, 1 its children (clusters or points) as a list of feature JSON texts.
 */
public final class StringLongTask implements Function1 {
    public final MapHostApiImpl api;
    public final String sourceId;
    public final long clusterId;
    public final int kind;

    public StringLongTask(MapHostApiImpl api, String sourceId, long clusterId, int kind) {
        this.api = api;
        this.sourceId = sourceId;
        this.clusterId = clusterId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        MethodChannel.Result reply = (MethodChannel.Result) argument;
        GeoJsonSource source = api.mapHost.geoJsonSource(sourceId, reply);
        if (source != null) {
            reply.success(kind == 0 ? (Object) source.getClusterExpansionZoom(MapHost.cluster(clusterId))
                    : MapHost.toFeatureJsonList(source.getClusterChildren(MapHost.cluster(clusterId)).features()));
        }
        return Unit.INSTANCE;
    }
}
