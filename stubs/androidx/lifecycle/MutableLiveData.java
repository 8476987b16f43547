// Stand-in for AndroidX's MutableLiveData: a new observer gets the value at once if one was set,
// and every observer gets each value set.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData {
    final List<Observer> observers = new ArrayList<>();
    Object value;
    boolean set;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
        set = true;
        for (Observer observer : new ArrayList<>(observers)) {
            observer.onChanged(value);
        }
    }

    public void observeForever(Observer observer) {
        observers.add(observer);
        if (set) {
            observer.onChanged(value);
        }
    }

    public void removeObserver(Observer observer) {
        observers.remove(observer);
    }
}
