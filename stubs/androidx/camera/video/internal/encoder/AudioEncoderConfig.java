// Stand-in for CameraX's AudioEncoderConfig, here only its Builder: the mime type, profile (-1 =
// none), input timebase, bitrate, capture and encode sample rates and channel count; build() =
// here the config's MediaFormat.
package androidx.camera.video.internal.encoder;

import android.media.MediaFormat;

import androidx.camera.core.impl.Timebase;

public abstract class AudioEncoderConfig {
    public static final class Builder {
        private String mimeType;
        private int profile = -1;
        private Timebase inputTimebase;
        private int bitrate, captureSampleRate, encodeSampleRate, channelCount;

        public Builder setMimeType(String mimeType) {
            this.mimeType = mimeType;
            return this;
        }

        public Builder setProfile(int profile) {
            this.profile = profile;
            return this;
        }

        public Builder setInputTimebase(Timebase inputTimebase) {
            this.inputTimebase = inputTimebase;
            return this;
        }

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public Builder setCaptureSampleRate(int captureSampleRate) {
            this.captureSampleRate = captureSampleRate;
            return this;
        }

        public Builder setEncodeSampleRate(int encodeSampleRate) {
            this.encodeSampleRate = encodeSampleRate;
            return this;
        }

        public Builder setChannelCount(int channelCount) {
            this.channelCount = channelCount;
            return this;
        }

        public MediaFormat build() {
            // Only mime and timebase are checked here; CameraX's builder also refuses an unset
            // bitrate, sample rate, channel count or profile.
            if (mimeType == null || inputTimebase == null) {
                throw new IllegalStateException("Missing required properties: mime or timebase");
            }
            MediaFormat format = MediaFormat.createAudioFormat(mimeType, encodeSampleRate, channelCount);
            format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            // Any set profile goes under KEY_AAC_PROFILE here, whatever the mime type; CameraX
            // uses KEY_PROFILE for mime types other than AAC.
            if (profile != -1) {
                format.setInteger(MediaFormat.KEY_AAC_PROFILE, profile);
            }
            return format;
        }
    }
}
