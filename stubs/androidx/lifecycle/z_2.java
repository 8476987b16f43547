// Stand-in for AndroidX's MutableLiveData (shrunk name androidx.lifecycle.z_2): d = getValue; a new
// observer gets the value at once if one was set, and every observer gets each value set.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class z_2 {
    final List<a0_2> observers = new ArrayList<>();
    Object value;
    boolean set;

    public Object d() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        set = true;
        for (a0_2 observer : new ArrayList<>(observers)) {
            observer.a(value);
        }
    }

    public void observeForever(a0_2 observer) {
        observers.add(observer);
        if (set) {
            observer.a(value);
        }
    }

    public void removeObserver(a0_2 observer) {
        observers.remove(observer);
    }
}
