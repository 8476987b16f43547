// Stand-in for CameraX's EncoderProfilesProxy: getDefaultDurationSeconds(),
// getRecommendedFileFormat(), getAudioProfiles() (AudioProfileProxy), getVideoProfiles()
// (VideoProfileProxy).
package androidx.camera.core.impl;

import android.util.Size;

import java.util.List;

/**
 * Unlike CameraX, where EncoderProfilesProxy is an interface, this stub is a concrete class that
 * only returns the four values given to its constructor, with raw lists.
 */
public class EncoderProfilesProxy {
    private final int duration;
    private final int format;
    private final List audio;
    private final List video;

    public EncoderProfilesProxy(int duration, int format, List audio, List video) {
        this.duration = duration;
        this.format = format;
        this.audio = audio;
        this.video = video;
    }

    public int getRecommendedFileFormat() {
        return format;
    }

    public List getAudioProfiles() {
        return audio;
    }

    public List getVideoProfiles() {
        return video;
    }

    public int getDefaultDurationSeconds() {
        return duration;
    }

    // Stand-in for CameraX's EncoderProfilesProxy.AudioProfileProxy: getSampleRate(), getChannels().
    public static final class AudioProfileProxy {
        private final int sampleRate;
        private final int channels;

        public AudioProfileProxy(int sampleRate, int channels) {
            this.sampleRate = sampleRate;
            this.channels = channels;
        }

        public int getSampleRate() {
            return sampleRate;
        }

        public int getChannels() {
            return channels;
        }
    }

    // Stand-in for CameraX's EncoderProfilesProxy.VideoProfileProxy: getResolution().
    public static final class VideoProfileProxy {
        private final Size size;

        public VideoProfileProxy(int width, int height) {
            this.size = new Size(width, height);
        }

        public Size getResolution() {
            return size;
        }
    }
}
