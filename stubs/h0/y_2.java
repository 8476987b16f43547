// Stand-in for CameraX's CameraConfigs (shrunk name h0.y_2): a = the default camera config.
package h0;

public final class y_2 {
    public static final v_2 a = new v_2();

    private y_2() {
    }
}
