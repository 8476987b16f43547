// Stand-in for a shrunk FragmentManager callback kind switch (h2.f_2), only constructed.
package h2;

public final class f_2 {
    public f_2(Object owner, int kind) {
    }
}
