// Stand-in for kotlin's CombinedContext under its shrunk name (p6.b_2): an element in front of
// the rest of a context, built (element, left) as the shrunk code calls it.
package p6;

public final class b_2 implements f_2 {
    public final d_2 element;
    public final f_2 left;

    public b_2(d_2 element, f_2 left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public d_2 e(c_2 key) {
        return element.getKey() == key ? element : left.e(key);
    }

    @Override
    public f_2 w(c_2 key) {
        if (element.getKey() == key) {
            return left;
        }
        f_2 rest = left.w(key);
        return rest == left ? this : rest == g_2.f ? element : new b_2(element, rest);
    }

    /** Adds the other context's elements; an element replaces the one under its key. */
    @Override
    public f_2 f(f_2 context) {
        if (context instanceof b_2) {
            return f(((b_2) context).left).f(((b_2) context).element);
        }
        if (context instanceof d_2) {
            f_2 rest = w(((d_2) context).getKey());
            return rest == g_2.f ? context : new b_2((d_2) context, rest);
        }
        return this;
    }
}
