package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.camera.CameraUpdateFactory;
import org.maplibre.android.geometry.LatLngBounds;

/**
 * Moves the camera so that the bounds (south, west, north, east in degrees) fill the view less a
 * padding (logical pixels), and answers null.
 */
public final class BoundsTask implements Function1 {
    public final MapHostApiImpl api;
    public final double south;
    public final double west;
    public final double north;
    public final double east;
    public final long padding;

    public BoundsTask(MapHostApiImpl api, double south, double west, double north, double east, long padding) {
        this.api = api;
        this.south = south;
        this.west = west;
        this.north = north;
        this.east = east;
        this.padding = padding;
    }

    @Override
    public Object invoke(Object reply) {
        MapHost host = api.mapHost;
        host.map.moveCamera(CameraUpdateFactory.newLatLngBounds(LatLngBounds.from(north, east, south, west), Math.round(padding * host.density)));
        ((MethodChannel.Result) reply).success(null);
        return Unit.INSTANCE;
    }
}
