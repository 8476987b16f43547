// Stand-in for CameraX's EncoderProfilesProvider: getAll(quality) = the profiles for a
// CamcorderProfile quality, or null; EMPTY has none.
package androidx.camera.core.impl;

public interface EncoderProfilesProvider {
    EncoderProfilesProvider EMPTY = quality -> null;

    EncoderProfilesProxy getAll(int quality);
}
