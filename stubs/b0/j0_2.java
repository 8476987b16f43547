// Stand-in for CameraX's DynamicRange (shrunk name b0.j0_2): a = encoding, b = bit depth.
package b0;

public final class j0_2 {
    public final int a;
    public final int b;

    public j0_2(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
