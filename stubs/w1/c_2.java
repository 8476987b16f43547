// Stand-in for AndroidX core's Supplier (shrunk name w1.c_2).
package w1;

public interface c_2 {
    Object get();
}
