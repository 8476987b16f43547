// Stand-in for CameraX's Observable: addObserver, removeObserver and fetchData.
package androidx.camera.core.impl;

import app.camera.impl.ValueObserver;

import java.util.concurrent.Executor;

public interface Observable {
    void addObserver(Executor executor, ValueObserver observer);

    void removeObserver(ValueObserver observer);

    p4.b_2 fetchData();
}
