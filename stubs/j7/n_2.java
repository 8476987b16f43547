// Stand-in for kotlinx.coroutines' ChannelResult.Failed under its shrunk name (j7.n_2): no element
// was there; cause = the close cause, if any.
package j7;

public class n_2 {
    public final Throwable cause;

    public n_2(Throwable cause) {
        this.cause = cause;
    }
}
