// Stand-in for CameraX's Quirks (shrunk name h0.e2_2): a set of quirk objects; b(Class) = the one
// of that class, or null; a(Class) = whether there is one.
package h0;

import java.util.List;

public class e2_2 {
    public final List<Object> quirks;

    public e2_2(List<Object> quirks) {
        this.quirks = quirks;
    }

    public boolean a(Class<?> type) {
        return b(type) != null;
    }

    public Object b(Class<?> type) {
        for (Object quirk : quirks) {
            if (quirk.getClass() == type) {
                return quirk;
            }
        }
        return null;
    }
}
