package app.dispatch;

import static org.junit.Assert.assertEquals;

import android.util.Rational;
import androidx.camera.core.impl.EncoderProfilesProxy;
import androidx.camera.video.AudioSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 15: CameraX's resolver asks the kind-6 holder for the audio settings of a profile. */
@RunWith(RobolectricTestRunner.class)
public class AudioSettingsTest {
    private static b1.m_2 resolve(int rate, int channels, Rational ratio) {
        w1.c_2 supplier = new ComponentHolder(new AudioSpec(), new EncoderProfilesProxy.AudioProfileProxy(rate, channels), ratio);
        return (b1.m_2) supplier.get();
    }

    private static void check(b1.m_2 s, int channels, int capture, int encode) {
        assertEquals(5, s.a);
        assertEquals(2, s.e);
        assertEquals(channels, s.d);
        assertEquals(capture, s.b);
        assertEquals(encode, s.c);
    }

    @Test
    public void buildsSettingsFromProfile() {
        check(resolve(44100, 2, null), 2, 44100, 44100);
        // A capture-to-encode ratio of 2 captures at twice the profile rate.
        check(resolve(48000, 1, new Rational(2, 1)), 1, 96000, 48000);
    }
}
