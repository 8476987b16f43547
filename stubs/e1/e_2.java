// Stand-in for a shrunk library class (e1.e_2) whose role the code does not show; it is built
// around an owner object and only passed on.
package e1;

public class e_2 {
    public final Object owner;

    public e_2(Object owner) {
        this.owner = owner;
    }
}
