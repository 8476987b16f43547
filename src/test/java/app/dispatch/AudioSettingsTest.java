/*
 * Checks that a ComponentHolder built from an AudioSpec, an audio profile and an optional
 * capture-to-encode ratio, read as a Supplier, yields AudioSettings. The channel count and encode
 * rate come from the profile, and the capture rate is the profile rate scaled by the ratio.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;

import android.util.Rational;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.video.AudioSpec;
import androidx.camera.video.internal.audio.AudioSettings;

import androidx.core.util.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15: CameraX's resolver asks the kind-6 holder for the audio settings of a profile. */
@RunWith(RobolectricTestRunner.class)
public class AudioSettingsTest {
    private static AudioSettings resolve(int rate, int channels, Rational ratio) {
        // Raw Supplier, called the way CameraX calls it.
        Supplier supplier = new ComponentHolder(new AudioSpec(), new EncoderProfilesProxy.AudioProfileProxy(rate, channels), ratio);
        return (AudioSettings) supplier.get();
    }

    private static void check(AudioSettings s, int channels, int capture, int encode) {
        // Source and format are expected to be fixed whatever the profile; only the channels and
        // the two rates vary.
        assertEquals(5, s.getAudioSource());
        assertEquals(2, s.getAudioFormat());
        assertEquals(channels, s.getChannelCount());
        assertEquals(capture, s.getCaptureSampleRate());
        assertEquals(encode, s.getEncodeSampleRate());
    }

    @Test
    public void buildsSettingsFromProfile() {
        // With 44100 Hz stereo and a null ratio, nothing is scaled, so capture and encode rates
        // are both 44100.
        check(resolve(44100, 2, null), 2, 44100, 44100);
        // A capture-to-encode ratio of 2 captures at twice the profile rate.
        check(resolve(48000, 1, new Rational(2, 1)), 1, 96000, 48000);
    }
}
