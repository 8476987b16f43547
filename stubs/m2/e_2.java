// Stand-in for Media3's Mp4TimestampData (shrunk name m2.e_2): a = creation, b = modification,
// in seconds since 1904-01-01.
package m2;

public record e_2(long a, long b) implements k2.f_2 {
}
