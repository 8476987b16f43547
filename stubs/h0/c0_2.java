// Stand-in for CameraX's CameraInfoInternal (shrunk name h0.c0_2): i() = the camera id.
package h0;

public interface c0_2 {
    String i();
}
