package f6;

import io.flutter.plugin.common.StandardMessageCodec;

/**
 * The camera plugin's default message codec (kind 0), used when a channel has no API.
 */
public class CameraXLibraryPigeonCodec extends StandardMessageCodec {
    public final int kind;

    public CameraXLibraryPigeonCodec(int kind) {
        this.kind = kind;
    }
}
