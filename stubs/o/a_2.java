// Stand-in for camera-pipe-integration's camera quirks holder (shrunk name o.a_2): a() = the
// camera's quirks.
package o;

public record a_2(h0.e2_2 a) {
}
