// Stand-in for Play Services' Task (plain name tasks.Subscriber): its failure once set, and the
// listeners told when it completes.
package tasks;

import java.util.ArrayList;
import java.util.List;

public class Subscriber {
    public Exception error;
    public final List<FutureListener> listeners = new ArrayList<>();
}
