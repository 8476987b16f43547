// Stand-in for kotlin's CoroutineContext.Element under its shrunk name (p6.d_2): a context of one
// element, found under its key.
package p6;

public interface d_2 extends f_2 {
    c_2 getKey();
}
