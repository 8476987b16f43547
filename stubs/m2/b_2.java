// Stand-in for Media3's MdtaMetadataEntry (shrunk name m2.b_2): a = key, b = value.
package m2;

public record b_2(String a, String b) implements k2.f_2 {
}
