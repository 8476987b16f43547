package h6;

import androidx.datastore.preferences.core.Preferences;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The collector of a preferences Flow.map: each upstream snapshot (preference names to values)
 * goes on to the downstream collector as the value of key, or null.
 */
public final class MapValueCollector implements FlowCollector<Object> {
    private final FlowCollector<Object> downstream;
    private final Preferences.Key key;
    private final j1_2 plugin;

    public MapValueCollector(FlowCollector<Object> downstream, Preferences.Key key, j1_2 plugin) {
        this.downstream = downstream;
        this.key = key;
        this.plugin = plugin;
    }

    @Override
    public Object emit(Object snapshot, Continuation continuation) {
        return downstream.emit(((Map<?, ?>) snapshot).get(key.getName()), continuation);
    }
}
