// Stand-in for Flutter's MethodCall (also under the shrunk name a6.n_2): a method name and its
// arguments.
package channel;

public final class MethodCall {
    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }
}
