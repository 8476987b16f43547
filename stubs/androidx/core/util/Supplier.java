// Stand-in for AndroidX core's Supplier.
package androidx.core.util;

public interface Supplier {
    Object get();
}
