// Stand-in for okhttp's TlsVersion (shrunk name r7.a0_2): a TLS protocol by its Java name.
package r7;

public class a0_2 {
    public final String javaName;

    a0_2(String javaName) {
        this.javaName = javaName;
    }
}
