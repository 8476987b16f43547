// Stand-in for Flutter's MethodCall (shrunk name a6.n_2): a = the method, b = its arguments.
package a6;

public final class n_2 {
    public final String a;
    public final Object b;

    public n_2(String method, Object arguments) {
        this.a = method;
        this.b = arguments;
    }
}
