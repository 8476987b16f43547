package feature;

import androidx.camera.core.impl.CameraInfoInternal;
import featuretype.FeatureType;

import java.util.Set;

/** A feature a session may ask for: its type, its value, and the ids of the cameras that support it. */
public class FeatureInfo {
    public final FeatureType type;
    public final String value;
    public final Set<String> cameraIds;

    public FeatureInfo(FeatureType type, String value, Set<String> cameraIds) {
        this.type = type;
        this.value = value;
        this.cameraIds = cameraIds;
    }

    public FeatureType getType() {
        return type;
    }

    public boolean isSupported(b0.r1_2 request, CameraInfoInternal camera) {
        return cameraIds.contains(camera.getCameraId());
    }

    @Override
    public String toString() {
        return type + "(" + value + ")";
    }
}
