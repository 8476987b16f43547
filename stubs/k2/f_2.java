// Stand-in for Media3's Metadata.Entry (shrunk name k2.f_2): one metadata entry.
package k2;

public interface f_2 {
}
