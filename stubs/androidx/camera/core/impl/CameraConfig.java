// Stand-in for CameraX's CameraConfig: the config a camera runs with.
package androidx.camera.core.impl;

public class CameraConfig {
}
