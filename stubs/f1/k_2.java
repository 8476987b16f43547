// Stand-in for CameraX's EncoderCallback (shrunk name f1.k_2): e = onEncodedData, h = onEncodeError,
// p = onEncodeStop, c = onOutputConfigUpdate.
package f1;

public interface k_2 {
    void e(h_2 data) throws Exception;

    void h(g_2 error);

    void p();

    void c(m.u_2 config);
}
