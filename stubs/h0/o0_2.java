// Stand-in for CameraX's CameraRepository (shrunk name h0.o0_2): the cameras by id; b(id) = the
// camera of that id (IllegalArgumentException when unknown).
package h0;

import java.util.HashMap;
import java.util.Map;

public class o0_2 {
    public final Map<String, e0_2> cameras = new HashMap<>();

    public e0_2 b(String id) {
        e0_2 camera = cameras.get(id);
        if (camera == null) {
            throw new IllegalArgumentException("Invalid camera: " + id);
        }
        return camera;
    }
}
