/*
 * Adds a MapLibre ImageSource, built from decoded image bytes and four corner coordinates, to the
 * current style. It then records the source's quad under its id in host.imageSourceQuads. The
 * corners are checked before any decoding is done. If either the check or the decode fails, no
 * source is added and no success is sent here.
 */
package app.maplibre.bridge;

import android.graphics.Bitmap;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.geometry.LatLngQuad;
import org.maplibre.android.style.sources.ImageSource;

/**
 * Adds an image source from encoded image bytes (the first length of them) at four corners, and
 * answers null. Runs once the style is loaded (QueuedCall).
 */
public final class ByteOptionsTask implements Function1 {
    public final MapHostApiImpl api;
    public final String sourceId;
    public final byte[] bytes;
    public final long length;
    public final QuadCoordinates corners;

    public ByteOptionsTask(MapHostApiImpl api, String sourceId, byte[] bytes, long length, QuadCoordinates corners) {
        this.api = api;
        this.sourceId = sourceId;
        this.bytes = bytes;
        this.length = length;
        this.corners = corners;
    }

    @Override
    public Object invoke(Object argument) {
        MethodChannel.Result reply = (MethodChannel.Result) argument;
        MapHost host = api.mapHost;
        // A true result ends the task before the bytes are decoded.
        if (MapHost.replyIfInvalid(Converters.cornerPoints(corners), reply)) {
            return Unit.INSTANCE;
        }
        Bitmap image = MapHost.decodeImage(bytes, length, reply);
        if (image != null) {
            LatLngQuad quad = Converters.toLatLngQuad(corners);
            ImageSource source = new ImageSource();
            // The id, coordinates and bitmap are all set before the source is added to the style.
            source.initialize(sourceId, quad);
            source.nativeSetImage(image);
            host.style.addSource(source);
            // The quad is recorded only after addSource returns, so a source that fails to add
            // leaves no entry.
            host.imageSourceQuads.put(sourceId, quad);
            reply.success(null);
        }
        return Unit.INSTANCE;
    }
}
