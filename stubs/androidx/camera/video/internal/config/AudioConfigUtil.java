// Stand-in for CameraX's AudioConfigUtil, here only its CaptureEncodeRates: getCaptureRate() and
// getEncodeRate().
package androidx.camera.video.internal.config;

public final class AudioConfigUtil {
    private AudioConfigUtil() {
    }

    public static final class CaptureEncodeRates {
        private final int captureRate;
        private final int encodeRate;

        public CaptureEncodeRates(int captureRate, int encodeRate) {
            this.captureRate = captureRate;
            this.encodeRate = encodeRate;
        }

        public int getCaptureRate() {
            return captureRate;
        }

        public int getEncodeRate() {
            return encodeRate;
        }
    }
}
