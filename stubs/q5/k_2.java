// Stand-in for a shrunk library listener (q5.k_2) that is handed events: e = on event.
package q5;

public interface k_2 {
    void e(r7.i_2 event);
}
