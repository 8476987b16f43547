// Stand-in for CameraX's Quirks: a set of quirk objects; get(Class) = the one of that class, or
// null; contains(Class) = whether there is one.
package androidx.camera.core.impl;

import java.util.List;

public class Quirks {
    public final List<Object> quirks;

    public Quirks(List<Object> quirks) {
        this.quirks = quirks;
    }

    public boolean contains(Class<?> type) {
        return get(type) != null;
    }

    public Object get(Class<?> type) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == type) {
                return quirk;
            }
        }
        return null;
    }
}
