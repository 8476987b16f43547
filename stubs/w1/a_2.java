// Stand-in for AndroidX core's Consumer (shrunk name w1.a_2).
package w1;

public interface a_2 {
    void accept(Object value);
}
