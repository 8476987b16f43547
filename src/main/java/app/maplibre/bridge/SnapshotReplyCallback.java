/*
 * One object serves as both outcome callbacks of a single snapshotter. Each callback first
 * releases the host's hold on that snapshot, then answers the reply with PNG bytes or an error.
 */
package app.maplibre.bridge;

import android.graphics.Bitmap;

import io.flutter.plugin.common.MethodChannel;

import java.io.ByteArrayOutputStream;

import org.maplibre.android.snapshotter.MapSnapshot;
import org.maplibre.android.snapshotter.MapSnapshotter;

/**
 * Answers a snapshot call: the image as PNG bytes, or SNAPSHOT_ERROR. Either way the host's
 * pending snapshot is cleared, if it is still this one.
 */
public final class SnapshotReplyCallback implements MapSnapshotter.SnapshotReadyCallback, MapSnapshotter.ErrorHandler {
    private final MapHost host;
    private final MapSnapshotter snapshotter;
    private final MethodChannel.Result reply;

    public SnapshotReplyCallback(MapHost host, MapSnapshotter snapshotter, MethodChannel.Result reply) {
        this.host = host;
        this.snapshotter = snapshotter;
        this.reply = reply;
    }

    @Override
    public void onSnapshotReady(MapSnapshot snapshot) {
        // finish runs before encoding, so the host's pending slot is freed even if compression or
        // the reply throws.
        finish();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument has no effect; the bitmap is encoded in memory
        // and sent as a byte array.
        snapshot.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, png);
        reply.success(png.toByteArray());
    }

    @Override
    public void onError(String message) {
        finish();
        reply.error("SNAPSHOT_ERROR", message, null);
    }

    private void finish() {
        // The identity check means that if a newer snapshot has already replaced this one, its
        // snapshotter and reply are left in place.
        if (host.pendingSnapshotter == snapshotter) {
            host.pendingSnapshotter = null;
            host.snapshotReply = null;
        }
    }
}
