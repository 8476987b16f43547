// Stand-in for CameraX's CameraInfoInternal: getCameraId(), getEncoderProfilesProvider(),
// isHighSpeedSupported() = high-speed video supported, getSupportedDynamicRanges().
package androidx.camera.core.impl;

import androidx.camera.core.DynamicRange;

import java.util.Set;

public interface CameraInfoInternal {
    String getCameraId();

    EncoderProfilesProvider getEncoderProfilesProvider();

    boolean isHighSpeedSupported();

    Set<DynamicRange> getSupportedDynamicRanges();
}
