// Stand-in for Media3's Mp4OrientationData (shrunk name m2.d_2): a = the rotation in degrees.
package m2;

public record d_2(int a) implements k2.f_2 {
}
