// Stand-in for Play Services' Api.ApiOptions (shrunk name r3.b_2): a = no options.
package r3;

public final class b_2 {
    public static final b_2 a = new b_2();

    private b_2() {
    }
}
