// Stand-in for CameraX's CameraConfigs: defaultConfig() = the default camera config.
package androidx.camera.core.impl;

public final class CameraConfigs {
    private static final CameraConfig DEFAULT_CAMERA_CONFIG = new CameraConfig();

    private CameraConfigs() {
    }

    public static CameraConfig defaultConfig() {
        return DEFAULT_CAMERA_CONFIG;
    }
}
