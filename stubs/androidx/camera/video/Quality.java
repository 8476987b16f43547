// Stand-in for CameraX's Quality with its ConstantQuality: SD, HD, FHD; QUALITIES_ORDER_BY_SIZE =
// all, largest first. getQualityValue(1) = the CamcorderProfile quality, getQualityValue(2) = its
// high-speed one.
package androidx.camera.video;

import java.util.Arrays;
import java.util.List;

public abstract class Quality {
    public static final ConstantQuality SD = new ConstantQuality("SD", 4, 2002);
    public static final ConstantQuality HD = new ConstantQuality("HD", 5, 2003);
    public static final ConstantQuality FHD = new ConstantQuality("FHD", 6, 2004);
    /**
     * Only this list holds UHD here, and there is no LOWEST or HIGHEST, whereas CameraX exposes
     * UHD, LOWEST and HIGHEST as public constants.
     */
    public static final List QUALITIES_ORDER_BY_SIZE = Arrays.asList(new ConstantQuality("UHD", 8, 2005), FHD, HD, SD);

    private Quality() {
    }

    public static final class ConstantQuality extends Quality {
        private final String name;
        private final int value;
        private final int highSpeed;

        private ConstantQuality(String name, int value, int highSpeed) {
            this.name = name;
            this.value = value;
            this.highSpeed = highSpeed;
        }

        public int getQualityValue(int qualitySource) {
            return qualitySource == 2 ? highSpeed : value;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
