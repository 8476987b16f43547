// Stand-in for androidx.window's WindowLayoutInfo (shrunk name a3.l_2): a = the display features.
package a3;

public record l_2(java.util.List<Object> a) {
}
