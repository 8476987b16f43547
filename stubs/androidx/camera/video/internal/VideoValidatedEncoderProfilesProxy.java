// Stand-in for CameraX's VideoValidatedEncoderProfilesProxy: the profiles plus
// getDefaultAudioProfile() (may be null) and getDefaultVideoProfile().
package androidx.camera.video.internal;

import androidx.camera.core.impl.EncoderProfilesProxy;

import java.util.List;

public final class VideoValidatedEncoderProfilesProxy extends EncoderProfilesProxy {
    private final AudioProfileProxy defaultAudioProfile;
    private final VideoProfileProxy defaultVideoProfile;

    public VideoValidatedEncoderProfilesProxy(int duration, int format, List audio, List video,
            AudioProfileProxy defaultAudioProfile, VideoProfileProxy defaultVideoProfile) {
        super(duration, format, audio, video);
        this.defaultAudioProfile = defaultAudioProfile;
        this.defaultVideoProfile = defaultVideoProfile;
    }

    public AudioProfileProxy getDefaultAudioProfile() {
        return defaultAudioProfile;
    }

    public VideoProfileProxy getDefaultVideoProfile() {
        return defaultVideoProfile;
    }
}
