// Stand-in for a camera-pipe-integration listener set built from the quirks (shrunk name p.m_2),
// only passed on.
package p;

public record m_2(h0.e2_2 a) {
}
