package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.style.sources.GeoJsonSource;

/**
 * Answers the points of a cluster of a clustered GeoJSON source, at most limit of them after
 * skipping offset, as a list of feature JSON texts.
 */
public final class LongTripleTask implements Function1 {
    public final MapHostApiImpl api;
    public final String sourceId;
    public final long clusterId;
    public final long limit;
    public final long offset;

    public LongTripleTask(MapHostApiImpl api, String sourceId, long clusterId, long limit, long offset) {
        this.api = api;
        this.sourceId = sourceId;
        this.clusterId = clusterId;
        this.limit = limit;
        this.offset = offset;
    }

    @Override
    public Object invoke(Object argument) {
        MethodChannel.Result reply = (MethodChannel.Result) argument;
        GeoJsonSource source = api.mapHost.geoJsonSource(sourceId, reply);
        if (source != null) {
            reply.success(MapHost.toFeatureJsonList(source.getClusterLeaves(MapHost.cluster(clusterId), limit, offset).features()));
        }
        return Unit.INSTANCE;
    }
}
