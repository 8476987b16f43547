// Stand-in for CameraX's CameraInternal (shrunk name h0.e0_2): a camera; n() = its camera info.
package h0;

public interface e0_2 extends d_2 {
    c0_2 n();
}
