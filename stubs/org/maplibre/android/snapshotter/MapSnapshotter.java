// Stand-in for MapLibre's MapSnapshotter: nothing is rendered, so a snapshot is a blank bitmap of
// the asked size times the pixel ratio, delivered to the callback on the main looper unless
// cancelled first. Options without a style report an error to the error handler instead.
package org.maplibre.android.snapshotter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import org.maplibre.android.camera.CameraPosition;

public class MapSnapshotter {
    public SnapshotReadyCallback callback;
    public ErrorHandler errorHandler;
    private final Options options;
    private boolean cancelled;

    public MapSnapshotter(Context context, Options options) {
        this.options = options;
    }

    public void nativeStart() {
        cancelled = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cancelled) {
                return;
            }
            if (options.builder == null || options.builder.e == null && options.builder.f == null) {
                if (errorHandler != null) {
                    errorHandler.onError("The snapshot has no style");
                }
            } else if (callback != null) {
                int width = Math.max(1, Math.round(options.width * options.pixelRatio));
                int height = Math.max(1, Math.round(options.height * options.pixelRatio));
                callback.onSnapshotReady(new MapSnapshot(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
            }
        });
    }

    public void nativeCancel() {
        cancelled = true;
    }

    public interface SnapshotReadyCallback {
        void onSnapshotReady(MapSnapshot snapshot);
    }

    public interface ErrorHandler {
        void onError(String error);
    }

    /** The size, pixel ratio, style builder and camera. */
    public static class Options {
        public final int width;
        public final int height;
        public float pixelRatio = 1;
        public b1.l_2 builder;
        public CameraPosition cameraPosition;

        public Options(int width, int height) {
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Unable to create a snapshot with width or height set to 0");
            }
            this.width = width;
            this.height = height;
        }
    }
}
