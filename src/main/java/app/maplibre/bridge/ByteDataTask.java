package app.maplibre.bridge;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import io.flutter.plugin.common.MethodChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.maplibre.android.maps.Style;

/**
 * Adds a style image from its encoded bytes (the first length of them): an SDF image when sdf is
 * set, drawn at pixelRatio image pixels per logical pixel when one is given. Answers null.
 */
public final class ByteDataTask implements Function1 {
    public final MapHostApiImpl api;
    public final String name;
    public final byte[] bytes;
    public final long length;
    public final boolean sdf;
    public final Double pixelRatio;

    public ByteDataTask(MapHostApiImpl api, String name, byte[] bytes, long length, boolean sdf, Double pixelRatio) {
        this.api = api;
        this.name = name;
        this.bytes = bytes;
        this.length = length;
        this.sdf = sdf;
        this.pixelRatio = pixelRatio;
    }

    @Override
    public Object invoke(Object argument) {
        MethodChannel.Result reply = (MethodChannel.Result) argument;
        Style style = api.mapHost.readyStyle(reply);
        Bitmap image = style == null ? null : MapHost.decodeImage(bytes, length, reply);
        if (image != null) {
            if (pixelRatio != null) {
                image.setDensity((int) Math.round(DisplayMetrics.DENSITY_DEFAULT * pixelRatio));
            }
            style.addImage(name, image, sdf);
            reply.success(null);
        }
        return Unit.INSTANCE;
    }
}
