// Stand-in for Flutter's StandardMessageCodec under its shrunk name (a6.x_2): a = its instance.
package a6;

import io.flutter.plugin.common.StandardMessageCodec;

public final class x_2 {
    public static final StandardMessageCodec a = StandardMessageCodec.INSTANCE;

    private x_2() {
    }
}
