// Stand-in for Media3's Mp4LocationData (shrunk name m2.c_2): a = latitude, b = longitude.
package m2;

public record c_2(float a, float b) implements k2.f_2 {
}
