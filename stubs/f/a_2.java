// Stand-in for a static int of AppCompat (shrunk name f.a_2) that the shrunk code only reads.
package f;

public final class a_2 {
    public static int a;
}
