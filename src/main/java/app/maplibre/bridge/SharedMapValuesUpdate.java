package app.maplibre.bridge;

import java.util.List;
import java.util.Map;

/**
 * An update of the shared values (SharedMapValues). Kind 0: set the entries of changes and clear the ids in
 * clearIds.
 */
public final class SharedMapValuesUpdate {
    public final int kind;
    public final Map changes;
    public final List clearIds;

    public SharedMapValuesUpdate(int kind, Map changes, List clearIds) {
        this.kind = kind;
        this.changes = changes;
        this.clearIds = clearIds;
    }
}
