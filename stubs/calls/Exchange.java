// Stand-in for okhttp's Exchange (plain name calls.Exchange; okhttp3.internal.connection.Exchange is
// on the class path but needs a live call): codec = the codec carrying it.
package calls;

public class Exchange {
    public final Object codec;

    public Exchange(Object codec) {
        this.codec = codec;
    }
}
