// Stand-in for CameraX's VideoEncoderInfo finder (shrunk name f1.d0_2); only passed on here.
package f1;

public interface d0_2 {
}
