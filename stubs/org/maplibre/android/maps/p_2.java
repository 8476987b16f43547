// Stand-in for MapLibre's MapLibreMap.CancelableCallback (shrunk name p_2): a() = onFinish.
package org.maplibre.android.maps;

public interface p_2 {
    void a();

    void onCancel();
}
