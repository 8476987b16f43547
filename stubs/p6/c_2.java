// Stand-in for a kotlin CoroutineContext.Key under its shrunk name (p6.c_2): f = the key of the
// continuation interceptor.
package p6;

public class c_2 {
    public static final c_2 f = new c_2();
}
