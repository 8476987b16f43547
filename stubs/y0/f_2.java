// Stand-in for CameraX's Quality.ConstantQuality (shrunk name y0.f_2): e SD, f HD, g FHD; m = all,
// largest first. a(1) = the CamcorderProfile quality, a(2) = its high-speed one.
package y0;

import java.util.Arrays;
import java.util.List;

public final class f_2 {
    public static final f_2 e = new f_2("SD", 4, 2002);
    public static final f_2 f = new f_2("HD", 5, 2003);
    public static final f_2 g = new f_2("FHD", 6, 2004);
    public static final List m = Arrays.asList(new f_2("UHD", 8, 2005), g, f, e);

    private final String name;
    private final int value;
    private final int highSpeed;

    private f_2(String name, int value, int highSpeed) {
        this.name = name;
        this.value = value;
        this.highSpeed = highSpeed;
    }

    public int a(int source) {
        return source == 2 ? highSpeed : value;
    }

    @Override
    public String toString() {
        return name;
    }
}
