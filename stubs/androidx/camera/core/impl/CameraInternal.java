// Stand-in for CameraX's CameraInternal: a camera; getCameraInfoInternal() = its camera info.
package androidx.camera.core.impl;

public interface CameraInternal extends h0.d_2 {
    CameraInfoInternal getCameraInfoInternal();
}
