// Stand-in for kotlin's int-array list view (ArraysKt.asList) under its shrunk name (m6.j_2):
// a read-only List<Integer> over the array, forwarded to the real view.
package m6;

import java.util.AbstractList;
import java.util.List;

import kotlin.collections.ArraysKt;

public class j_2 extends AbstractList<Integer> {
    private final List<Integer> values;

    public j_2(int[] values) {
        this.values = ArraysKt.asList(values);
    }

    @Override
    public Integer get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
