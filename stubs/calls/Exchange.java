// Stand-in for okhttp's Exchange (plain name calls.Exchange): codec = the connection carrying it.
package calls;

public class Exchange {
    public final Object codec;

    public Exchange(Object codec) {
        this.codec = codec;
    }
}
