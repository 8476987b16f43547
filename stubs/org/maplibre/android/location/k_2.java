// Stand-in for MapLibre's location camera transition (shrunk name k_2): j = running, a = the camera
// mode it moves to.
package org.maplibre.android.location;

public class k_2 {
    public boolean j;
    public int a;
}
