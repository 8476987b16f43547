/*
 * Turns a MapLibre offline region status into a map and sends it as a successful method channel
 * reply when run.
 */
package callbacks;

import io.flutter.plugin.common.MethodChannel;

import java.util.LinkedHashMap;
import java.util.Map;

import org.maplibre.android.offline.OfflineRegionStatus;

/** Answers the reply with its bound value, converted by kind; kind 24 (the only one used) is an offline region's status. */
public final class BoundAction implements Runnable {
    public final int kind;
    public final Object value;
    public final MethodChannel.Result reply;

    public BoundAction(int kind, Object value, MethodChannel.Result reply) {
        this.kind = kind;
        this.value = value;
        this.reply = reply;
    }

    @Override
    public void run() {
        // Kind is not checked, so value must be an OfflineRegionStatus or this cast throws.
        OfflineRegionStatus status = (OfflineRegionStatus) value;
        Map<String, Object> map = new LinkedHashMap<>();
        // The download state is widened to long; LinkedHashMap keeps the keys in this insertion
        // order in the reply.
        map.put("downloadState", (long) status.getDownloadState());
        map.put("completedResourceCount", status.completedResourceCount);
        map.put("completedResourceSize", status.completedResourceSize);
        map.put("requiredResourceCount", status.requiredResourceCount);
        map.put("complete", status.isComplete());
        reply.success(map);
    }
}
