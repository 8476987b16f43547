// Stand-in for a shrunk CameraX setting (b0.h0_2) handed to the use-case adapter: i = its default.
package b0;

public class h0_2 {
    public static final h0_2 i = new h0_2();
}
