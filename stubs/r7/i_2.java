// Stand-in for a shrunk library event (r7.i_2) that carries one value: b() = the value.
package r7;

public class i_2 {
    private final Object value;

    public i_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }
}
