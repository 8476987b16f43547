// Stand-in for CameraX's AdapterCameraInfo (shrunk name h0.c_2): a camera's info with the config
// it is used under.
package h0;

public class c_2 {
    public final c0_2 cameraInfo;
    public final v_2 config;

    public c_2(c0_2 cameraInfo, v_2 config) {
        this.cameraInfo = cameraInfo;
        this.config = config;
    }
}
