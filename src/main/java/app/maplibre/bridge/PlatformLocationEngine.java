package app.maplibre.bridge;

import android.content.Context;

/**
 * The location engine over Android's LocationManager, used when Play Services is not.
 */
public final class PlatformLocationEngine extends n5.a_2.Platform {
    public PlatformLocationEngine(Context context) {
        super(context);
    }
}
