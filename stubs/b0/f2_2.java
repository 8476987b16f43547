// Stand-in for a shrunk FragmentManager callback kind switch (b0.f2_2), only constructed.
package b0;

public final class f2_2 {
    public f2_2(Object owner, int kind) {
    }
}
