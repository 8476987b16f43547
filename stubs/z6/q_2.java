// Stand-in for kotlin's Ref.ObjectRef (shrunk name z6.q_2; the real one is final): f = element.
package z6;

public final class q_2 {
    public Object f;
}
