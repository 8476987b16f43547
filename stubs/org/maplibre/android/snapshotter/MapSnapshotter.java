// Stand-in for MapLibre's MapSnapshotter: nothing is rendered, so a snapshot is a blank bitmap of
// the asked size times the pixel ratio, delivered to d on the main looper unless cancelled first.
// Options without a style report an error to e instead. d = ready callback, e = error handler.
package org.maplibre.android.snapshotter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import a9.b_2;

public class MapSnapshotter {
    public SnapshotReadyCallback d;
    public ErrorHandler e;
    private final b_2 options;
    private boolean cancelled;

    public MapSnapshotter(Context context, b_2 options) {
        this.options = options;
    }

    public void nativeStart() {
        cancelled = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cancelled) {
                return;
            }
            if (options.f == null || options.f.e == null && options.f.f == null) {
                if (e != null) {
                    e.onError("The snapshot has no style");
                }
            } else if (d != null) {
                int width = Math.max(1, Math.round(options.width * options.a));
                int height = Math.max(1, Math.round(options.height * options.a));
                d.onSnapshotReady(new MapSnapshot(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)));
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
}
