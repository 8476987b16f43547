// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.Completer (shrunk name l1.i_2):
// a = set, c = setException. The first outcome is kept; later ones are refused (false). Field c =
// the cancellation future, completed when the future is cancelled.
package l1;

public class i_2 {
    public boolean done;
    public Object value;
    public Throwable error;
    public h_2 c = new h_2();

    public boolean a(Object value) {
        if (done) {
            return false;
        }
        done = true;
        this.value = value;
        return true;
    }

    public boolean c(Throwable error) {
        if (done) {
            return false;
        }
        done = true;
        this.error = error;
        return true;
    }
}
