// Stand-in for AndroidX arch's Function (shrunk name j.a_2): apply_2 = apply.
package j;

public interface a_2 {
    Object apply_2(Object input);
}
