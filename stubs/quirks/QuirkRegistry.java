// Stand-in for CameraX's DeviceQuirks (plain name quirks.QuirkRegistry): instance = the device's
// quirks by class; get = the one of a class, or null.
package quirks;

public class QuirkRegistry {
    public static QuirkRegistry instance = new QuirkRegistry();
    public final java.util.Map<Class<?>, Object> quirks = new java.util.HashMap<>();

    public Object get(Class<?> type) {
        return quirks.get(type);
    }
}
