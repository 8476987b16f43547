// Stand-in for AndroidX's Observer (shrunk name androidx.lifecycle.a0_2): a = onChanged.
package androidx.lifecycle;

public interface a0_2 {
    void a(Object value);
}
