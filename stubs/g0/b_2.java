// Stand-in for CameraX's image-capture processing input (shrunk name g0.b_2): a = the packet,
// b = the JPEG quality.
package g0;

public class b_2 {
    public final r0.b_2 a;
    public final int b;

    public b_2(r0.b_2 packet, int jpegQuality) {
        this.a = packet;
        this.b = jpegQuality;
    }
}
