// Stand-in for kotlin's CoroutineContext under its shrunk name (p6.f_2), as the shrunk code folds
// it by hand: e = get, w = minusKey, f = plus. Keys are p6.c_2 objects.
package p6;

public interface f_2 {
    d_2 e(c_2 key);

    f_2 w(c_2 key);

    f_2 f(f_2 context);
}
