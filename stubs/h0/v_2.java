// Stand-in for CameraX's CameraConfig (shrunk name h0.v_2): the config a camera runs with.
package h0;

public class v_2 {
}
