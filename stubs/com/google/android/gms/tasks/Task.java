// Stand-in for Play Services' Task: its failure once set, and the listeners told when it completes.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task {
    public Exception error;
    public final List<OnCompleteListener> listeners = new ArrayList<>();
}
