// Stand-in for a shrunk library class (l6.h_2) whose role the code does not show; it is built
// around an e1.e_2 and only kept.
package l6;

public class h_2 {
    public final e1.e_2 callback;

    public h_2(e1.e_2 callback) {
        this.callback = callback;
    }
}
