// Stand-in for CameraX's AudioConfigUtil (shrunk name c8.g_2, a merged utility class).
package c8;

import android.media.AudioRecord;
import android.util.Rational;
import androidx.camera.video.internal.audio.AudioSettings;
import androidx.camera.video.internal.config.AudioConfigUtil;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {
    private g_2() {
    }

    // Capture rate = the one nearest to profileRate x ratio (capture/encode) among it and
    // AudioSettings' common rates that AudioRecord accepts; encode rate = capture rate / ratio.
    public static AudioConfigUtil.CaptureEncodeRates A(int profileRate, int channels, Rational ratio) {
        double r = ratio == null ? 1 : ratio.doubleValue();
        int target = (int) (profileRate * r);
        List<Integer> rates = new ArrayList<>(AudioSettings.COMMON_SAMPLE_RATES);
        rates.add(0, target);
        rates.sort((x, y) -> Math.abs(x - target) - Math.abs(y - target));
        for (int rate : rates) {
            if (AudioRecord.getMinBufferSize(rate, channels == 1 ? 16 : 12, 2) > 0) {
                return new AudioConfigUtil.CaptureEncodeRates(rate, (int) (rate / r));
            }
        }
        return new AudioConfigUtil.CaptureEncodeRates(profileRate, profileRate);
    }

    // Scales a bitrate by ch/baseCh and rate/baseRate.
    public static int C(int base, int ch, int baseCh, int rate, int baseRate) {
        return (int) ((long) base * ch * rate / ((long) baseCh * baseRate));
    }

    // Parses a font-family XML into its <font> entries; null when the root is not <font-family>.
    public static q1.a_2 t(android.content.res.XmlResourceParser p, android.content.res.Resources res)
            throws org.xmlpull.v1.XmlPullParserException, java.io.IOException {
        int e;
        while ((e = p.next()) != p.START_TAG && e != p.END_DOCUMENT) {
        }
        q1.a_2 family = e == p.START_TAG && "font-family".equals(p.getName()) ? new q1.a_2() : null;
        while (family != null && (e = p.next()) != p.END_DOCUMENT) {
            if (e == p.START_TAG && "font".equals(p.getName())) {
                family.a.add(0);
                family.b.add(400);
                for (int k = 0; k < p.getAttributeCount(); k++) {
                    if ("font".equals(p.getAttributeName(k))) {
                        family.a.set(family.a.size() - 1, p.getAttributeResourceValue(k, 0));
                    } else if ("fontWeight".equals(p.getAttributeName(k))) {
                        family.b.set(family.b.size() - 1, p.getAttributeIntValue(k, 400));
                    }
                }
            }
        }
        return family;
    }
}
