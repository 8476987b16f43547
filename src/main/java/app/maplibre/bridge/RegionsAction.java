/*
 * Turns the regions returned by an offline listing into a list of maps for the Flutter reply, one
 * entry per region in array order.
 */
package app.maplibre.bridge;

import io.flutter.plugin.common.MethodChannel;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.maplibre.android.offline.OfflineRegion;

/** Answers the reply with the regions (kind 0, the only one used), each as {id, metadata}. */
public final class RegionsAction implements Runnable {
    public final MethodChannel.Result reply;
    public final OfflineRegion[] regions;
    /**
     * Stored only; run() never reads it.
     */
    public final int kind;

    public RegionsAction(MethodChannel.Result reply, OfflineRegion[] regions, int kind) {
        this.reply = reply;
        this.regions = regions;
        this.kind = kind;
    }

    @Override
    public void run() {
        List<Object> list = new ArrayList<>();
        for (OfflineRegion region : regions) {
            // LinkedHashMap keeps id before metadata in each entry sent back.
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("id", region.id);
            // Metadata bytes decode as UTF-8, the same charset OfflineManagerUtils uses to write
            // region names when it creates a download.
            entry.put("metadata", new String(region.getMetadata(), StandardCharsets.UTF_8));
            list.add(entry);
        }
        reply.success(list);
    }
}
