// Stand-in for a static int of AndroidX core (shrunk name q1.e_2) that the shrunk code only reads.
package q1;

public final class e_2 {
    public static int a;
}
