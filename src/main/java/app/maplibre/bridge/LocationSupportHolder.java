package app.maplibre.bridge;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.maplibre.maplibregl.GmsLocationSupport;

/**
 * The process-wide location support, made on first use.
 */
public final class LocationSupportHolder {
    public static final Lazy<LocationSupport> instance = LazyKt.lazy(GmsLocationSupport::new);

    private LocationSupportHolder() {
    }
}
