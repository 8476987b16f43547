// Stand-in for AndroidX core's Consumer.
package androidx.core.util;

public interface Consumer {
    void accept(Object value);
}
