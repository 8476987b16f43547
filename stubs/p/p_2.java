// Stand-in for camera-pipe-integration's torch-as-flash control (shrunk name p.p_2), used under
// UseTorchAsFlashQuirk.
package p;

public record p_2(o.a_2 quirks, z.b_2 backend, s.d_2 deviceState) implements n_2 {
}
