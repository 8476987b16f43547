// Stand-in for Play Services' GoogleApi.Settings (shrunk name r3.g_2): b = the default settings.
package r3;

public final class g_2 {
    public static final g_2 b = new g_2();

    private g_2() {
    }
}
