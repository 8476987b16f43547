// Stand-in for CameraX's SessionConfig (shrunk name h0.l2_2): a = the sizes of its surfaces.
package h0;

public record l2_2(java.util.List<android.util.Size> a) {
}
