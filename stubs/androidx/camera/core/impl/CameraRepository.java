// Stand-in for CameraX's CameraRepository: the cameras by id; getCamera(id) = the camera of that
// id (IllegalArgumentException when unknown).
package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class CameraRepository {
    public final Map<String, CameraInternal> cameras = new HashMap<>();

    public CameraInternal getCamera(String id) {
        CameraInternal camera = cameras.get(id);
        if (camera == null) {
            throw new IllegalArgumentException("Invalid camera: " + id);
        }
        return camera;
    }
}
